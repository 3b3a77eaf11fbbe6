// Stand-in for Minecraft 1.21.1's AnimalEntity (intermediary class_1429): the player who fed it, and breeding.
package net.minecraft;

public class class_1429 extends class_1296 {
	public class_3222 lovingPlayer;

	public class_1429(class_1299<? extends class_1429> type, class_1937 world) {
		super(type, world);
	}

	public class_3222 method_6478() { return lovingPlayer; }

	// Breeds with the other animal: a baby of this type is made and bred.
	public void method_24650(class_3218 world, class_1429 other) {
		method_49794(world, other, (class_1296) method_5864().method_5883(world));
	}

	public void method_49794(class_3218 world, class_1429 other, class_1296 baby) {
		baby.method_33574(method_19538());
		world.method_8649(baby);
	}
}
