// Stand-in for Minecraft 1.21.1's DamageSource (intermediary class_1282): type, attacker, tags.
package net.minecraft;

import java.util.Set;

public class class_1282 {
	private final class_8110 type;
	private final class_1297 attacker;
	private final Set<class_6862> tags;

	public class_1282(String msgId, class_1297 attacker, class_6862... tags) {
		this.type = new class_8110(msgId);
		this.attacker = attacker;
		this.tags = Set.of(tags);
	}

	public class_8110 method_48792() { return type; }
	public class_1297 method_5529() { return attacker; }
	public boolean method_48789(class_6862 tag) { return tags.contains(tag); }
	// A damage type key matches the type whose message id is the key's path.
	public boolean method_49708(class_5321<class_8110> key) { return key.method_29177().method_12832().equals(type.comp_1242()); }
}
