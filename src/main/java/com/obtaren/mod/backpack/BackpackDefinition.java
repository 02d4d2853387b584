/*
 * Fixed description of one backpack kind (id, type, row count, abilities, name key, texture), from
 * which slot count and upgradeability are derived.
 */
package com.obtaren.mod.backpack;

import com.obtaren.mod.ability.BackpackAbility;

import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record BackpackDefinition(
        ResourceLocation id,
        BackpackType type,
        int rows,
        List<BackpackAbility> abilities,
        String nameKey,
        ResourceLocation texture
) {
    public BackpackDefinition {
        abilities = Collections.unmodifiableList(abilities);
    }

    public boolean isUpgradeable() {
        return type == BackpackType.NORMAL;
    }

    /**
     * Nine slots per row, so 7 rows give 63.
     */
    public int slotCount() {
        return rows * 9;
    }
}
