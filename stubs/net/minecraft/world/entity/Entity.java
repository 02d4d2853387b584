// Stand-in for Minecraft's Entity, with Forge's capabilities: position, look, motion, box, fall distance, and the
// providers gathered through AttachCapabilitiesEvent, saved under "ForgeCaps".
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;

    private int id = ++nextId;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected float width = 0.6F;
    protected float height = 1.8F;
    private boolean invisible;
    public boolean wasEyeInWater;
    public float f_19789_;
    public boolean f_19864_;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    protected Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** The eyes sit at nine tenths of the height: 1.62 for a player. */
    public Vec3 m_146892_() {
        return new Vec3(x, y + height * 0.9, z);
    }

    public void setXRot(float pitch) {
        this.xRot = pitch;
    }

    public void setYRot(float yaw) {
        this.yRot = yaw;
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_5842_() {
        return wasEyeInWater;
    }

    /** Nothing dies or is removed in the stand-in. */
    public boolean m_6084_() {
        return true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) return result;
        }
        return LazyOptional.empty();
    }

    /**
     * Only a flag is set here, whereas Forge also runs the invalidation listeners added through
     * AttachCapabilitiesEvent.
     */
    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    /**
     * Only capability data under ForgeCaps is written here, whereas Minecraft also saves position,
     * motion, rotation and other entity state.
     */
    public CompoundTag saveWithoutId(CompoundTag out) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
        });
        out.m_128365_("ForgeCaps", caps);
        return out;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag in) {
        CompoundTag caps = in.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.get(key.toString()) != null) {
                ((INBTSerializable<Tag>) s).deserializeNBT(caps.get(key.toString()));
            }
        });
    }
}
