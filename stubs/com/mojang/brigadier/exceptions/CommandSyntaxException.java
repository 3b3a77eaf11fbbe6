// Stand-in for Brigadier's CommandSyntaxException: a small working replacement, called members only.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private final int cursor;

	public CommandSyntaxException(String message) {
		this(message, -1);
	}

	/** cursor is the position in the input where the problem was found, or -1 if unknown. */
	public CommandSyntaxException(String message, int cursor) {
		super(message);
		this.cursor = cursor;
	}

	public int getCursor() {
		return cursor;
	}
}
