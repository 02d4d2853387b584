// Stand-in for Minecraft's Level: solid blocks, entities, game rules, game time and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final boolean clientSide;
    private final Set<BlockPos> blocks = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private long gameTime;
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    /** Places a solid block. */
    public void setBlock(BlockPos pos) {
        blocks.add(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return !blocks.contains(pos);
    }

    /**
     * Only placed blocks count; Minecraft's check also counts colliding entities and the world
     * border.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++) {
                    if (blocks.contains(new BlockPos(x, y, z))) return false;
                }
            }
        }
        return true;
    }

    /** Walks the ray in small steps; the hit is where the ray enters the first solid block. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 ray = context.getTo().m_82546_(from);
        double length = Math.sqrt(ray.m_82556_());
        for (double t = 0; t <= length; t += 0.01) {
            Vec3 point = from.m_82549_(ray.m_82490_(t / length));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (blocks.contains(pos)) {
                double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
                double[] dir = {ray.f_82479_, ray.f_82480_, ray.f_82481_};
                int[] min = {pos.getX(), pos.m_123342_(), pos.getZ()};
                double entry = 0;
                for (int axis = 0; axis < 3; axis++) {
                    if (dir[axis] == 0) continue;
                    double near = (min[axis] - start[axis]) / dir[axis];
                    double far = (min[axis] + 1 - start[axis]) / dir[axis];
                    entry = Math.max(entry, Math.min(near, far));
                }
                return new BlockHitResult(from.m_82549_(ray.m_82490_(entry)), pos);
            }
        }
        // A miss has a null block position here; Minecraft's miss carries the block at the ray's
        // end.
        return new BlockHitResult(context.getTo(), null);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        // Only records the sound; position, volume and pitch are ignored.
        playedSounds.add(sound);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }
}
