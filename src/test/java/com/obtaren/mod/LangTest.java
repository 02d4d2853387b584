/*
 * Checks the mod's text: backpack tooltips show the slot count and, for a special backpack, a
 * second ability line, and every translation key the code uses must resolve to text that differs
 * from the key, which is how an untranslated key would show.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.backpack.BackpackType;
import com.obtaren.mod.client.KeyBindings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LangTest {

    /**
     * Calls m_7373_ with no level and a flag lambda that answers false, then keeps each line as
     * plain text.
     */
    private static List<String> tooltip(String id) {
        ItemStack stack = stack(id, 1);
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsShowTheSlotsAndTheAbility() {
        new TestGame();
        assertEquals(List.of("Slots: 36"), tooltip("obtaren:iron_backpack"));
        List<String> zombie = tooltip("obtaren:zombie_backpack");
        assertEquals(2, zombie.size());
        assertEquals("Slots: 27", zombie.get(0));
        // Only checks that the ability key was translated, not its wording.
        assertNotEquals("tooltip.obtaren.zombie_backpack_ability", zombie.get(1));
    }

    @Test
    void everyKeyThatTheCodeUsesResolvesToText() {
        new TestGame();
        List<String> keys = new ArrayList<>(List.of(KeyBindings.OPEN_BACKPACK.getName(), KeyBindings.TELEPORT.getName(),
                KeyBindings.CATEGORY, "itemGroup.obtaren.main", "container.obtaren.backpack"));
        for (BackpackDefinition def : BackpackRegistry.getAllDefinitions()) {
            keys.add(def.nameKey());
            // For the zombie backpack this builds tooltip.obtaren.zombie_backpack_ability, the key
            // the tooltip test checks.
            if (def.type() == BackpackType.SPECIAL) keys.add("tooltip.obtaren." + def.id().m_135815_() + "_ability");
        }
        keys.forEach(key -> assertNotEquals(key, Component.m_237115_(key).getString()));
    }
}
