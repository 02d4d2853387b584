/*
 * The two backpack kinds; only NORMAL ones count as upgradeable.
 */
package com.obtaren.mod.backpack;

public enum BackpackType {
    NORMAL,
    SPECIAL
}
