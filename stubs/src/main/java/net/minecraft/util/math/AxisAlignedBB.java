// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    /**
     * Boxes that only touch count as intersecting here, while Minecraft's test uses strict
     * comparisons, so touching boxes do not.
     */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a <= o.field_72336_d && field_72336_d >= o.field_72340_a && field_72338_b <= o.field_72337_e
                && field_72337_e >= o.field_72338_b && field_72339_c <= o.field_72334_f && field_72334_f >= o.field_72339_c;
    }

    /** The fraction (0 to 1) of the way from a to b at which the segment enters the box, or -1. */
    public double clip(Vector3d a, Vector3d b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] from = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] delta = {b.field_72450_a - from[0], b.field_72448_b - from[1], b.field_72449_c - from[2]};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (from[i] < lo[i] || from[i] > hi[i]) return -1;
                continue;
            }
            double t1 = (lo[i] - from[i]) / delta[i], t2 = (hi[i] - from[i]) / delta[i];
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
        }
        return enter <= leave ? enter : -1;
    }
}
