// Stand-in for Minecraft 1.21.1's SimpleNamedScreenHandlerFactory (intermediary class_747): a
// factory and a title.
package net.minecraft;

public record class_747(class_1270 factory, class_2561 method_5476) implements class_3908 {
	@Override
	public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
		return factory.createMenu(syncId, inventory, player);
	}
}
