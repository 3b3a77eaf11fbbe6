// Stand-in for Minecraft 1.21.1's DamageSources (intermediary class_8109): the damage sources the mod and host make.
package net.minecraft;

public class class_8109 {
	public class_1282 method_48818(class_1657 player) { return new class_1282("player", player); }
	public class_1282 mobAttack(class_1309 mob) { return new class_1282("mob", mob); }
	public class_1282 method_48806(class_1297 skull, class_1297 owner) { return new class_1282("wither_skull", owner, class_8103.field_42247); }
	public class_1282 method_48819(class_1297 source, class_1297 attacker) { return new class_1282("explosion", attacker, class_8103.field_42249); }
}
