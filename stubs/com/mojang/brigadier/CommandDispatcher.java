// Stand-in for Brigadier's CommandDispatcher: a small working replacement, called members only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	public static final String UNKNOWN_COMMAND = "Unknown or incomplete command";

	private final CommandNode<S> root = new LiteralCommandNode<>("", source -> true, null);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/** Parses the space-separated input against the registered tree and runs the command it reaches. */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = parse(root, new StringReader(input), source, new LinkedHashMap<>());
		return context.getCommand().run(context);
	}

	/**
	 * Tries the usable children of node, literals first, and returns the context of the first branch
	 * that reaches the end of the input at a node with a command. When none does, throws the failure
	 * found furthest into the input, or "Unknown or incomplete command".
	 */
	private CommandContext<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		if (!reader.canRead()) {
			if (node.getCommand() == null) {
				throw new CommandSyntaxException(UNKNOWN_COMMAND, reader.getCursor());
			}
			return new CommandContext<>(source, arguments, node.getCommand());
		}
		int start = reader.getCursor();
		CommandSyntaxException failure = null;
		List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
		children.sort(Comparator.comparing(child -> !(child instanceof LiteralCommandNode)));
		for (CommandNode<S> child : children) {
			if (!child.canUse(source)) {
				continue;
			}
			Map<String, Object> branch = new LinkedHashMap<>(arguments);
			try {
				if (!child.parse(reader, branch)) {
					continue;
				}
				if (reader.canRead()) {
					if (reader.peek() != ' ') {
						throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getCursor());
					}
					reader.skip();
				}
				return parse(child, reader, source, branch);
			} catch (CommandSyntaxException e) {
				if (failure == null || e.getCursor() > failure.getCursor()) {
					failure = e;
				}
			}
			reader.setCursor(start);
		}
		throw failure != null ? failure : new CommandSyntaxException(UNKNOWN_COMMAND, start);
	}
}
