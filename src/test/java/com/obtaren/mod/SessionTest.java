/*
 * Runs the example Session's main with standard output caught in a buffer and checks four lines of
 * its log, printing the whole log when one is missing.
 */
package com.obtaren.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.example.Session;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SessionTest {

    @Test
    void theStartPlaysItsSession() throws ReflectiveOperationException {
        new TestGame();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush, so all output is in the buffer when main returns.
        System.setOut(new PrintStream(out, true));
        try {
            Session.main(new String[0]);
        } finally {
            // Restored in finally so a failing main does not swallow later output.
            System.setOut(console);
        }
        String printed = out.toString();
        assertTrue(printed.contains("Pressed B: the backpack screen opens with 3 rows"), printed);
        assertTrue(printed.contains("the worn backpack's tag {BackpackInventory={Items=[{Slot=0, id=minecraft:diamond"), printed);
        assertTrue(printed.contains("Tooltip: [Slots: 27]"), printed);
        assertTrue(printed.contains("Clicked Unequip: worn 0 air, inventory slot 0 holds 1 obtaren:leather_backpack"), printed);
    }
}
