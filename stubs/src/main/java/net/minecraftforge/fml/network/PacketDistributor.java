// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Only NEAR is defined, and with() just wraps its input, while Forge's targets choose which
 * players receive the packet.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }

    public static final class TargetPoint {
        public final ServerPlayerEntity excluded;
        public final double x, y, z, r2;

        public TargetPoint(ServerPlayerEntity excluded, double x, double y, double z, double r2) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
        }
    }

    public static final class PacketTarget {
        public final Object target;

        PacketTarget(Object target) { this.target = target; }
    }
}
