// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    /**
     * Unlike Minecraft's constructor, this one gives the item no random starting motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        this.item = item;
        this.width = 0.25F;
        this.height = 0.25F;
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return item;
    }

    public void m_32060_() {
        pickupDelay = 10;
    }
}
