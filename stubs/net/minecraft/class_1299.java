// Stand-in for Minecraft 1.21.1's EntityType (intermediary class_1299): id, name, factory; the types the
// host spawns.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", "Lightning Bolt", class_1538::new);
	public static final class_1299<class_1308> field_38095 = new class_1299<>("warden", "Warden", class_1308::new);
	public static final class_1299<class_1308> ZOMBIE = new class_1299<>("zombie", "Zombie", class_1308::new);
	public static final class_1299<class_1493> WOLF = new class_1299<>("wolf", "Wolf", class_1493::new);
	public static final class_1299<class_1498> HORSE = new class_1299<>("horse", "Horse", class_1498::new);
	public static final class_1299<class_1548> CREEPER = new class_1299<>("creeper", "Creeper", class_1548::new);
	public static final class_1299<class_1528> WITHER = new class_1299<>("wither", "Wither", class_1528::new);
	public static final class_1299<class_1510> ENDER_DRAGON = new class_1299<>("ender_dragon", "Ender Dragon", class_1510::new);
	public static final class_1299<class_1628> SPIDER = new class_1299<>("spider", "Spider", class_1628::new);
	public static final class_1299<class_1549> CAVE_SPIDER = new class_1299<>("cave_spider", "Cave Spider", class_1549::new);
	public static final class_1299<class_1614> SILVERFISH = new class_1299<>("silverfish", "Silverfish", class_1614::new);
	public static final class_1299<class_1559> ENDERMITE = new class_1299<>("endermite", "Endermite", class_1559::new);
	public static final class_1299<class_1665> ARROW = new class_1299<>("arrow", "Arrow", class_1665::new);
	public static final class_1299<class_1536> FISHING_BOBBER = new class_1299<>("fishing_bobber", "Fishing Bobber", class_1536::new);
	public static final class_1299<class_1687> WITHER_SKULL = new class_1299<>("wither_skull", "Wither Skull", class_1687::new);
	/**
	 * Calling method_5883 on ITEM, EXPERIENCE_ORB or PLAYER throws NullPointerException here,
	 * because they have no factory, while the game's create builds an item or orb entity.
	 */
	public static final class_1299<class_1542> ITEM = new class_1299<>("item", "Item", null);
	public static final class_1299<class_1303> EXPERIENCE_ORB = new class_1299<>("experience_orb", "Experience Orb", null);
	public static final class_1299<class_1657> PLAYER = new class_1299<>("player", "Player", null);

	private final String id, name;
	private final BiFunction<class_1299<T>, class_1937, T> factory;

	public class_1299(String id, String name, BiFunction<class_1299<T>, class_1937, T> factory) {
		this.id = "minecraft:" + id;
		this.name = name;
		this.factory = factory;
	}

	public T method_5883(class_1937 world) { return factory.apply(this, world); }
	/**
	 * This gives a literal English name, so method_5477 and method_5820 return plain text where
	 * the game returns a translatable name.
	 */
	public class_2561 method_5897() { return class_2561.method_43470(name); }
	public String method_35050() { return id; }
	public boolean method_20210(class_6862 tag) { return tag.values.contains(this); }

	// Spawns a new entity at the position as the game's spawning does: a mob is initialized first.
	public T spawn(class_3218 world, double x, double y, double z) {
		T entity = method_5883(world);
		entity.method_33574(new class_243(x, y, z));
		if (entity instanceof class_1308 mob) mob.method_5943(world, new class_1266(), class_3730.NATURAL, null);
		world.method_8649(entity);
		return entity;
	}
}
