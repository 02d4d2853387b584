/*
 * Runs the server side of the backpack feature. It gives every player a capability holding the
 * equipped backpack stack, copies that stack across player clones, and drops it as an item entity
 * on death unless keepInventory is on. Every change and every new observer gets a
 * PacketSyncEquipped keyed by entity id, so clients know who wears what. The BackpackAbility hooks
 * for the registered backpack definition run in a fixed order: damage is passed through each
 * ability in turn, each ability ticks once per server tick, and each unequip callback runs before
 * a death drop.
 */
package com.obtaren.mod.event;

import com.obtaren.mod.ability.BackpackAbility;
import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.BackpackCapabilityProvider;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketSyncEquipped;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attaches the backpack capability to players, keeps the equipped backpack
 * synced to clients, drops it on death and dispatches BackpackAbility
 * callbacks for the equipped backpack.
 */
@Mod.EventBusSubscriber(modid = "obtaren", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEventHandler {

    // ------------------------------------------------------------------ //
    //  Capability attachment
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each player entity gets its own provider under the key obtaren:backpack; other entities
        // get nothing.
        if (event.getObject() instanceof Player) {
            event.addCapability(
                    new ResourceLocation("obtaren", "backpack"),
                    new BackpackCapabilityProvider()
            );
        }
    }

    // ------------------------------------------------------------------ //
    //  Respawn / clone
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        boolean keepInventory = event.getEntity().m_9236_()
                .m_46469_().m_46207_(GameRules.f_46133_);
        // When the clone follows a death without keepInventory, onPlayerDeath has already dropped
        // and cleared the backpack, so there is nothing to copy.
        if (event.isWasDeath() && !keepInventory) return;

        // The old player's capabilities must be revived before they can be read here, and they are
        // invalidated again once the copy is done.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(BackpackCapability.BACKPACK).ifPresent(oldCap ->
                event.getEntity().getCapability(BackpackCapability.BACKPACK).ifPresent(newCap -> {
                    newCap.copyFrom(oldCap);
                    // Only the cloned player is sent the sync here; other clients learn the state
                    // through onStartTracking.
                    if (event.getEntity() instanceof ServerPlayer sp) {
                        BackpackNetwork.sendToPlayer(sp,
                                new PacketSyncEquipped(sp.m_19879_(), newCap.getEquippedBackpack()));
                    }
                }));
        event.getOriginal().invalidateCaps();
    }

    // ------------------------------------------------------------------ //
    //  Death / drop
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        boolean keepInventory = player.m_9236_()
                .m_46469_().m_46207_(GameRules.f_46133_);
        if (keepInventory) return;

        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
            ItemStack equipped = cap.getEquippedBackpack();
            if (equipped.m_41619_()) return;

            // Unequip callbacks run while the capability still holds the stack, before it is
            // dropped and cleared.
            triggerUnequip(player, equipped);

            // Drop the backpack item
            ItemEntity drop = new ItemEntity(
                    player.m_9236_(),
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    equipped.m_41777_()
            );
            drop.m_32060_();
            player.m_9236_().m_7967_(drop);

            cap.setEquippedBackpack(ItemStack.f_41583_);
            // The cleared state goes to the dying player and to every client tracking it, so no
            // client keeps showing the old backpack.
            BackpackNetwork.sendToTrackingAndSelf(player,
                    new PacketSyncEquipped(player.m_19879_(), ItemStack.f_41583_));
        });
    }

    // ------------------------------------------------------------------ //
    //  Sync on login / respawn
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The joining player learns its own saved backpack; nearby clients are covered by
        // onStartTracking.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap ->
                BackpackNetwork.sendToPlayer(player,
                        new PacketSyncEquipped(player.m_19879_(), cap.getEquippedBackpack())));
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap ->
                BackpackNetwork.sendToPlayer(player,
                        new PacketSyncEquipped(player.m_19879_(), cap.getEquippedBackpack())));
    }

    // ------------------------------------------------------------------ //
    //  Tracking (send to nearby clients when they start seeing this player)
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Fires when a watcher starts seeing a target. The watcher gets the target's equipped
        // stack keyed by the target's entity id, and an empty stack means no backpack.
        if (!(event.getTarget() instanceof ServerPlayer target)) return;
        if (!(event.getEntity() instanceof ServerPlayer watcher)) return;
        target.getCapability(BackpackCapability.BACKPACK).ifPresent(cap ->
                BackpackNetwork.sendToPlayer(watcher,
                        new PacketSyncEquipped(target.m_19879_(), cap.getEquippedBackpack())));
    }

    // ------------------------------------------------------------------ //
    //  Abilities: damage + fall hooks
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return; // server-side only
        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
            ItemStack equipped = cap.getEquippedBackpack();
            if (equipped.m_41619_()) return;
            BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
            if (def == null) return;
            float amount = event.getAmount();
            // The damage is chained in the order def.abilities() returns: each ability gets the
            // previous one's result. For example, if 10 damage is halved by one ability and then
            // reduced by 1 by another, the event ends with 4.
            for (BackpackAbility ability : def.abilities()) {
                amount = ability.onDamage(player, event.getSource(), amount);
            }
            event.setAmount(amount);
        });
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
            ItemStack equipped = cap.getEquippedBackpack();
            if (equipped.m_41619_()) return;
            BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
            if (def == null) return;
            
            // Handle slime bounce directly
            if (def.id().m_135815_().equals("slime_backpack") && event.getDistance() > 3.0f) {
                // The horizontal motion is kept and the vertical motion is replaced with an upward
                // 0.55. The fall event itself is not canceled.
                player.m_20334_(player.m_20184_().f_82479_, 0.55, player.m_20184_().f_82481_);
                player.f_19864_ = true;
            }
        });
    }

    // ------------------------------------------------------------------ //
    //  Player tick: ability ticks
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases; filtering to START runs each ability
        // once per tick.
        if (event.phase != TickEvent.Phase.START) return;
        if (event.player.m_9236_().m_5776_()) return; // server-side only
        if (!(event.player instanceof ServerPlayer player)) return;

        player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
            ItemStack equipped = cap.getEquippedBackpack();
            if (equipped.m_41619_()) return;

            BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
            if (def == null) return;

            for (BackpackAbility ability : def.abilities()) {
                ability.onEquipTick(player);
            }
        });
    }

    // ------------------------------------------------------------------ //
    //  Helpers
    // ------------------------------------------------------------------ //

    public static void triggerUnequip(ServerPlayer player, ItemStack stack) {
        if (stack.m_41619_()) return;
        BackpackDefinition def = BackpackRegistry.getDefinition(stack);
        if (def == null) return;
        for (BackpackAbility ability : def.abilities()) {
            ability.onUnequip(player);
        }
    }

}
