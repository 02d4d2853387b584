// Stand-in for Mojang's PoseStack: a stack of poses. Nothing here rotates, so a pose is a translation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[3]);
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    /** The current translation. */
    public double[] last() {
        return poses.peek().clone();
    }

    /** Whether only the first pose is left, as when every push met its pop. */
    public boolean clear() {
        return poses.size() == 1;
    }
}
