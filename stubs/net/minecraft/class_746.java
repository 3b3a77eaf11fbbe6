// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (intermediary class_746): the client's player, showing the
// health, attributes and hunger of the server player it is linked to.
package net.minecraft;

public class class_746 extends class_1657 {
	public class_3222 server;

	public class_746(class_1937 world, class_3222 server) {
		super(world, server.method_5820());
		this.server = server;
	}

	@Override
	public float method_6032() { return server.method_6032(); }
	@Override
	public class_1324 method_5996(class_6880<class_1320> attribute) { return server.method_5996(attribute); }
	@Override
	public class_1702 method_7344() { return server.method_7344(); }
}
