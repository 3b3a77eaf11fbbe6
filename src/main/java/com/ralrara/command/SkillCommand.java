/*
 * Registers the navneitskill command with add and set branches that take a player, a stat word and
 * an amount, and both branches end in apply. apply lowercases the stat and writes the matching
 * field on the player's SkillData or its ExtraStats. It then calls SkillAttributes.apply and
 * RalraRa.sendSync before sending feedback. An unknown stat changes nothing and returns 0.
 */
package com.ralrara.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.ralrara.RalraRa;
import com.ralrara.skill.ExtraStats;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillAttributes;
import com.ralrara.skill.SkillData;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SkillCommand {
    /**
     * Feeds only the tab suggestions. The stat argument is a plain word, so any other text still
     * reaches apply and is rejected by its switch default. Keep this list, the switch cases and
     * the error text in step.
     */
    private static final String[] STAT_NAMES = {
        "hp", "def", "atk", "agi", "lck", "hgr", "crt", "crd",
        "dbs", "tdg", "ldg", "ddg", "abl", "cts", "lst", "blk",
        "level", "points"
    };

    private static final SuggestionProvider<class_2168> STAT_SUGGESTIONS = (context, builder) -> {
        for (String stat : STAT_NAMES) {
            builder.suggest(stat);
        }
        return builder.buildFuture();
    };

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate on the root, method_9259 with 2, gates both branches at once. add
        // takes amounts of at least 1 and set takes amounts of at least 0, so Brigadier rejects
        // add 0 and negative values before apply runs.
        dispatcher.register(class_2170.method_9247("navneitskill")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9247("add")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .then(class_2170.method_9244("stat", StringArgumentType.word())
                        .suggests(STAT_SUGGESTIONS)
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                            .executes(ctx -> apply(ctx, false))
                        )
                    )
                )
            )
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .then(class_2170.method_9244("stat", StringArgumentType.word())
                        .suggests(STAT_SUGGESTIONS)
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(0))
                            .executes(ctx -> apply(ctx, true))
                        )
                    )
                )
            )
        );
    }

    private static int apply(CommandContext<class_2168> ctx, boolean isSet) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(ctx, "player");
        // Lowercasing lets HP or Hp match the lowercase case labels; the feedback message
        // upper-cases the name again.
        String stat = StringArgumentType.getString(ctx, "stat").toLowerCase();
        int amount = IntegerArgumentType.getInteger(ctx, "amount");

        SkillData data = ModAttachments.get(player);
        // extraStats refers to the same object as data.extra, so writes through it change the
        // player's attached data.
        ExtraStats extraStats = data.extra;
        boolean success = true;

        switch (stat) {
            // Set replaces the value and add sums it: with hp at 10 and an amount of 5, add gives
            // 15 and set gives 5.
            case "hp" -> data.hp = isSet ? amount : data.hp + amount;
            case "def" -> data.def = isSet ? amount : data.def + amount;
            case "atk" -> data.atk = isSet ? amount : data.atk + amount;
            case "level" -> data.level = isSet ? amount : data.level + amount;
            case "points" -> data.points = isSet ? amount : data.points + amount;
            case "agi" -> extraStats.agi = isSet ? amount : extraStats.agi + amount;
            case "lck" -> extraStats.lck = isSet ? amount : extraStats.lck + amount;
            case "hgr" -> extraStats.hgr = isSet ? amount : extraStats.hgr + amount;
            case "crt" -> extraStats.crt = isSet ? amount : extraStats.crt + amount;
            case "crd" -> extraStats.crd = isSet ? amount : extraStats.crd + amount;
            case "dbs" -> extraStats.dbs = isSet ? amount : extraStats.dbs + amount;
            case "tdg" -> extraStats.tdg = isSet ? amount : extraStats.tdg + amount;
            case "ldg" -> extraStats.ldg = isSet ? amount : extraStats.ldg + amount;
            case "ddg" -> extraStats.ddg = isSet ? amount : extraStats.ddg + amount;
            case "abl" -> extraStats.abl = isSet ? amount : extraStats.abl + amount;
            case "cts" -> extraStats.cts = isSet ? amount : extraStats.cts + amount;
            case "lst" -> extraStats.lst = isSet ? amount : extraStats.lst + amount;
            case "blk" -> extraStats.blk = isSet ? amount : extraStats.blk + amount;
            // No field is touched on this path, so skipping the attribute refresh and sync below
            // leaves the player as before.
            default -> {
                ctx.getSource().method_9213(class_2561.method_43470("Invalid stat. Use one of the following: hp, def, atk, agi, lck, hgr, crt, crd, dbs, tdg, ldg, ddg, abl, cts, lst, blk, level, points"));
                success = false;
            }
        }

        if (success) {
            // Attributes are refreshed only after the field write so they see the new value, then
            // sendSync pushes the updated data for that player.
            SkillAttributes.apply(player, data);
            RalraRa.sendSync(player, data);
            ctx.getSource().method_9226(() -> class_2561.method_43470((isSet ? "Set " : "Added ") + stat.toUpperCase() + " for " + player.method_5477().getString()), true);
            return 1;
        }
        // A return of 0 marks the command as failed to Brigadier; the success path returns 1.
        return 0;
    }
}
