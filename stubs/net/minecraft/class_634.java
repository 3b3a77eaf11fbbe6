// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (intermediary class_634): the client's
// link to its server player (relinked on respawn) and the particle packets it handled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public class_3222 serverPlayer;
	public final List<class_2675> particles = new ArrayList<>();

	public class_634(class_310 client, class_3222 serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	/** onParticle: a mixin filters at HEAD; a packet that gets through is kept. */
	public void method_11077(class_2675 packet) {
		particles.add(packet);
	}
}
