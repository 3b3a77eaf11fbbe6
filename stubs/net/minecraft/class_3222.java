// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (intermediary class_3222): server, network handler,
// screen opening and closing, block breaking and use, saving of attachments.
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.impl.attachment.AttachmentStore;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public class_3244 field_13987;
	private int syncId;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, name);
		field_13995 = server;
	}

	@Override
	public void method_17355(class_3908 factory) {
		method_7346();
		syncId = syncId % 100 + 1;
		class_1703 handler = factory.createMenu(syncId, method_31548(), this);
		if (handler == null) return;
		field_7512 = handler;
		class_3929.open(handler.method_17358(), syncId, factory.method_5476());
	}

	public void method_7286(class_1799 stack, int experienceLevels) { method_7316(-experienceLevels); }

	// Breaks the block at pos: removes it from the world and fires the after-break event.
	public boolean breakBlock(class_2338 pos) {
		class_2680 state = world.blocks.remove(pos);
		if (state == null) return false;
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
		return true;
	}

	// Uses (right-clicks) the block at pos.
	public class_1269 useBlock(class_2338 pos) {
		class_2680 state = world.blocks.get(pos);
		return state == null ? class_1269.PASS : state.method_26204().method_55766(state, world, pos, this, new class_3965(class_239.class_240.field_1332, pos));
	}

	public Map<String, Object> save() { return AttachmentStore.save(this); }
	public void load(Map<String, Object> data) { AttachmentStore.load(this, data); }
}
