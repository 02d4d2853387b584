/*
 * Tests the backpacks' gameplay effects through the mod's own event handlers and packets. It
 * covers wearing by use, damage reduction by kind, worn effects and unequipping, spider climbing,
 * slime bouncing, enderman teleport with its cooldown, death drops and clone carry-over, and the
 * sync sent on login, respawn and tracking. Each test builds a new TestGame, so every case starts
 * from a fresh server, client and player. Packets sent with CHANNEL.sendToServer are already
 * handled when the call returns, so assertions can follow the send directly.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.backpack;
import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketTeleportRequest;
import com.obtaren.mod.network.PacketUnequipBackpack;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class AbilityTest {
    /**
     * Cooldown key of the enderman teleport, read back with getCooldownExpiry on both the server
     * and the client capability.
     */
    private static final ResourceLocation TELEPORT = new ResourceLocation("obtaren:teleport");

    /**
     * Wears the named backpack, or none when backpackId is null, then posts a LivingHurtEvent
     * whose DamageType is named type and returns the amount left after every handler ran; for
     * example the zombie backpack turns mob damage 5 into 4.
     */
    private static float hurt(TestGame game, String backpackId, String type, Entity attacker, float amount) {
        backpack(game.player).setEquippedBackpack(backpackId == null ? ItemStack.f_41583_ : stack(backpackId, 1));
        LivingHurtEvent event = new LivingHurtEvent(game.player, new DamageSource(new DamageType(type), attacker), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    /**
     * Gives text such as "1 obtaren:zombie_backpack", or "0 air" when nothing is worn.
     */
    private static String worn(Entity player) {
        return backpack(player).getEquippedBackpack().toString();
    }

    @Test
    void usingABackpackWearsItUnlessOneIsWorn() {
        TestGame game = new TestGame();
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack("obtaren:zombie_backpack", 1));
        game.player.m_21205_().m_41720_().m_7203_(game.server.level, game.player, InteractionHand.MAIN_HAND);
        // Using the backpack moves it out of the hand into the worn slot, and the client player
        // already holds the same worn stack.
        assertEquals("1 obtaren:zombie_backpack", worn(game.player));
        assertTrue(game.player.m_21205_().m_41619_());
        assertEquals("1 obtaren:zombie_backpack", worn(game.mc.f_91074_));

        // While a backpack is worn, a second one stays in the hand and only a chat message is
        // sent.
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack("obtaren:skeleton_backpack", 1));
        game.player.m_21205_().m_41720_().m_7203_(game.server.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals("1 obtaren:skeleton_backpack", game.player.m_21205_().toString());
        assertEquals("You already have a backpack equipped!", game.player.messages.get(0).getString());
    }

    @Test
    void eachSpecialBackpackReducesItsOwnKindOfDamage() {
        TestGame game = new TestGame();
        Zombie zombie = new Zombie(game.server.level);
        // Worked cuts: the zombie backpack takes mob damage from 5 to 4 (20%) but leaves damage
        // from another player at 5; the skeleton backpack takes arrows from 10 to 8.5 (15%) and
        // not falls; the creeper backpack takes explosions from 8 to 6 (25%); the slime backpack
        // halves falls from 6 to 3 and leaves arrows at 6.
        assertEquals(5, hurt(game, null, "mob", zombie, 5), 1e-5);
        assertEquals(4, hurt(game, "obtaren:zombie_backpack", "mob", zombie, 5), 1e-5);
        assertEquals(5, hurt(game, "obtaren:zombie_backpack", "player", game.server.join(), 5), 1e-5);
        assertEquals(8.5, hurt(game, "obtaren:skeleton_backpack", "arrow", null, 10), 1e-5);
        assertEquals(10, hurt(game, "obtaren:skeleton_backpack", "fall", null, 10), 1e-5);
        assertEquals(6, hurt(game, "obtaren:creeper_backpack", "explosion", null, 8), 1e-5);
        assertEquals(3, hurt(game, "obtaren:slime_backpack", "fall", null, 6), 1e-5);
        assertEquals(6, hurt(game, "obtaren:slime_backpack", "arrow", null, 6), 1e-5);
    }

    @Test
    void wornEffectsLastWhileWornAndUnequipPutsTheBackpackBack() {
        TestGame game = new TestGame();
        game.wear("obtaren:blaze_backpack");
        game.server.tick();
        // One server tick applies the blaze effect with duration 60. Unequipping then removes it,
        // puts the backpack in inventory slot 0 and empties the client's copy.
        assertEquals(60, game.player.m_21124_(MobEffects.f_19607_).getDuration());
        BackpackNetwork.CHANNEL.sendToServer(new PacketUnequipBackpack());
        assertFalse(game.player.m_21023_(MobEffects.f_19607_));
        assertEquals("1 obtaren:blaze_backpack", game.player.m_150109_().m_8020_(0).toString());
        assertEquals("0 air", worn(game.mc.f_91074_));

        TestGame phantom = new TestGame();
        phantom.wear("obtaren:phantom_backpack");
        phantom.server.tick();
        assertTrue(phantom.player.m_21023_(MobEffects.f_19591_));

        // The guardian backpack gives its first effect at once; the second is only added after
        // wasEyeInWater is set, and then with duration 260.
        TestGame guardian = new TestGame();
        guardian.wear("obtaren:guardian_backpack");
        guardian.server.tick();
        assertTrue(guardian.player.m_21023_(MobEffects.f_19608_));
        assertFalse(guardian.player.m_21023_(MobEffects.f_19611_));
        guardian.player.wasEyeInWater = true;
        guardian.server.tick();
        assertEquals(260, guardian.player.m_21124_(MobEffects.f_19611_).getDuration());
        // Filling all 36 inventory slots leaves no room, so unequipping drops the guardian
        // backpack into the level as an ItemEntity, and all its effects are still cleared.
        for (int slot = 0; slot < 36; slot++) {
            guardian.player.m_150109_().setItem(slot, stack("iron_ingot", 64));
        }
        BackpackNetwork.CHANNEL.sendToServer(new PacketUnequipBackpack());
        assertTrue(guardian.player.m_21220_().isEmpty());
        assertEquals("1 obtaren:guardian_backpack", guardian.server.level.getEntities().stream()
                .filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem().toString()).findFirst().orElse(""));
    }

    @Test
    void spiderClimbsOnlyAWallItWalksInto() {
        TestGame game = new TestGame();
        game.wear("obtaren:spider_backpack");
        // At z 0.7 the player stands next to the block at (0, 64, 1), and f_19789_ is 3. No climb
        // happens until f_20902_ is 1; then a tick gives vertical speed 0.20 and brings f_19789_
        // to 0.
        game.player.m_6021_(0.5, 64, 0.7);
        game.player.f_19789_ = 3;
        game.server.level.setBlock(new BlockPos(0, 64, 1));
        game.server.tick();
        assertEquals(0, game.player.m_20184_().f_82480_);
        game.player.f_20902_ = 1;
        game.server.tick();
        assertEquals(0.20, game.player.m_20184_().f_82480_, 1e-9);
        assertEquals(0, game.player.f_19789_);

        game.player.m_20334_(0, 0, 0);
        // Back at z 0.5 the player no longer touches the block, so the same tick gives no climb.
        game.player.m_6021_(0.5, 64, 0.5);
        game.server.tick();
        assertEquals(0, game.player.m_20184_().f_82480_);
    }

    @Test
    void slimeBouncesOnlyAfterAFallOfMoreThanThreeBlocks() {
        TestGame game = new TestGame();
        game.wear("obtaren:slime_backpack");
        // A fall distance of 2 gives no bounce; 5 is more than three, so it sets vertical speed
        // 0.55 and f_19864_.
        MinecraftForge.EVENT_BUS.post(new LivingFallEvent(game.player, 2));
        assertFalse(game.player.f_19864_);
        MinecraftForge.EVENT_BUS.post(new LivingFallEvent(game.player, 5));
        assertEquals(0.55, game.player.m_20184_().f_82480_, 1e-9);
        assertTrue(game.player.f_19864_);
    }

    @Test
    void endermanTeleportsJustBeforeTheWallThenWaitsForItsCooldown() {
        TestGame game = new TestGame();
        game.wear("obtaren:enderman_backpack");
        game.player.m_6021_(0.5, 64, 0.5);
        // With blocks at (0, 65, 10) and (0, 66, 9) in the way, the player ends at z 9.5 and y 67.
        // The expiry of 1200 is set on both the server and the client, and 1200 ticks is the 60 s
        // the second request reports.
        game.server.level.setBlock(new BlockPos(0, 65, 10));
        game.server.level.setBlock(new BlockPos(0, 66, 9));
        BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
        assertEquals(9.5, game.player.m_20189_(), 1e-6);
        assertEquals(67, game.player.m_20186_(), 1e-6);
        assertEquals(SoundEvents.f_11852_, game.server.level.playedSounds.get(0));
        assertEquals(1200, backpack(game.player).getCooldownExpiry(TELEPORT));
        assertEquals(1200, backpack(game.mc.f_91074_).getCooldownExpiry(TELEPORT));

        BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
        // A request during the cooldown only sends the remaining time and leaves the player where
        // it was.
        assertEquals("Cooldown remaining: 60s", game.player.messages.get(0).getString());
        assertEquals(9.5, game.player.m_20189_(), 1e-6);
    }

    @Test
    void teleportWithNothingInTheRayGoesTheWholeRangeAndOtherBackpacksStay() {
        TestGame game = new TestGame();
        game.wear("obtaren:enderman_backpack");
        BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
        // With nothing in the ray the player goes the full range, from z 0 to z 48.
        assertEquals(48, game.player.m_20189_(), 1e-6);

        TestGame other = new TestGame();
        other.wear("obtaren:creeper_backpack");
        // The creeper backpack has no teleport, so its wearer stays at z 0.
        BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
        assertEquals(0, other.player.m_20189_());
    }

    @Test
    void deathDropsTheBackpackUnlessKeepInventoryAndCloneCarriesIt() {
        TestGame game = new TestGame();
        game.wear("obtaren:creeper_backpack");
        game.player.m_6021_(3, 64, 4);
        // Without the rule, death drops the backpack as an ItemEntity at the player's x of 3 and
        // empties the worn slot on both server and client.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(game.player));
        ItemEntity drop = (ItemEntity) game.server.level.getEntities().stream().filter(ItemEntity.class::isInstance)
                .findFirst().orElseThrow();
        assertEquals("1 obtaren:creeper_backpack", drop.getItem().toString());
        assertEquals(3, drop.m_20185_());
        assertEquals("0 air", worn(game.player));
        assertEquals("0 air", worn(game.mc.f_91074_));

        TestGame kept = new TestGame();
        GameRules rules = kept.server.level.m_46469_();
        // With f_46133_ set to true, a death clone keeps the backpack and copies the cooldown
        // expiry of 100.
        rules.set(GameRules.f_46133_, true);
        kept.wear("obtaren:creeper_backpack");
        backpack(kept.player).setCooldown(TELEPORT, 0, 100);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(kept.player));
        ServerPlayer respawned = new ServerPlayer(kept.server.level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, kept.player, true));
        assertEquals("1 obtaren:creeper_backpack", worn(respawned));
        assertEquals(100, backpack(respawned).getCooldownExpiry(TELEPORT));

        // After the rule is turned off, a clone with false still carries the backpack, but a death
        // clone ends with nothing worn.
        rules.set(GameRules.f_46133_, false);
        ServerPlayer returned = new ServerPlayer(kept.server.level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, respawned, false));
        assertEquals("1 obtaren:creeper_backpack", worn(returned));
        ServerPlayer diedAgain = new ServerPlayer(kept.server.level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(diedAgain, returned, true));
        assertEquals("0 air", worn(diedAgain));
    }

    @Test
    void loginRespawnAndTrackingSendTheWornBackpackToTheRightClient() {
        TestGame game = new TestGame();
        ServerPlayer other = game.server.join();
        backpack(other).setEquippedBackpack(stack("obtaren:blaze_backpack", 1));
        // StartTracking sends the other player's backpack to game's client, where the entity with
        // the same id shows it. The later login of the other player only updates that player's own
        // client, so the tracked copy keeps the blaze backpack.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(game.player, other));
        Entity otherOnClient = game.server.clientLevel.m_6815_(other.m_19879_());
        assertEquals("1 obtaren:blaze_backpack", worn(otherOnClient));
        backpack(other).setEquippedBackpack(stack("obtaren:spider_backpack", 1));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
        assertEquals("1 obtaren:blaze_backpack", worn(otherOnClient));

        // Login and respawn each resend the local player's current backpack to its own client,
        // first iron, then gold.
        backpack(game.player).setEquippedBackpack(stack("obtaren:iron_backpack", 1));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        assertEquals("1 obtaren:iron_backpack", worn(game.mc.f_91074_));
        backpack(game.player).setEquippedBackpack(stack("obtaren:gold_backpack", 1));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(game.player));
        assertEquals("1 obtaren:gold_backpack", worn(game.mc.f_91074_));
    }
}
