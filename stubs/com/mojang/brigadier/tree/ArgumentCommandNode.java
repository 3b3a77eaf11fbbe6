// Stand-in for Brigadier's ArgumentCommandNode: a small working replacement, called members only.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Map;
import java.util.function.Predicate;

/**
 * customSuggestions is stored but nothing in this stub ever calls it, whereas Brigadier's node
 * asks it for completions whenever it is set.
 */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command,
			SuggestionProvider<S> customSuggestions) {
		super(name, requirement, command);
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		arguments.put(getName(), type.parse(reader));
		return true;
	}
}
