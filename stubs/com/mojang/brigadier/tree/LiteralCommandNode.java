// Stand-in for Brigadier's LiteralCommandNode: a small working replacement, called members only.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.Map;
import java.util.function.Predicate;

/**
 * A literal that does not match makes parse return false here, while Brigadier's node throws an
 * "Expected literal" syntax error.
 */
public class LiteralCommandNode<S> extends CommandNode<S> {
	public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
		super(literal, requirement, command);
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments) {
		String rest = reader.getRemaining();
		String literal = getName();
		if (!rest.startsWith(literal) || rest.length() > literal.length() && rest.charAt(literal.length()) != ' ') {
			return false;
		}
		reader.setCursor(reader.getCursor() + literal.length());
		return true;
	}
}
