/*
 * Turns server-side gameplay events into job EXP for the acting player and rolls level-based
 * bonuses. Each on handler fetches PlayerJobData through JobAttachments, calls addExp for the job
 * tied to the event, and ends with JobNetworking.sync. The block, breeding, kill and enchant
 * handlers also compare a ThreadLocalRandom double against a JobBonusCalculator chance for the
 * job's current level. shouldSaveDurability only rolls and changes no data.
 */
package com.ralrara.jobs;

import com.ralrara.network.JobNetworking;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class JobEventManager {
    private JobEventManager() {
    }

    public static void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state) {
        // Returns early when field_9236 is set on the world or the player is not a class_3222,
        // since job data and sync both need that type.
        if (world.field_9236 || !(player instanceof class_3222 serverPlayer)) {
            return;
        }

        PlayerJobData data = JobAttachments.get(serverPlayer);
        ThreadLocalRandom random = ThreadLocalRandom.current();

        // Award Miner EXP for general block breaking
        data.addExp(JobType.MINER, 1L);
        
        // Miner Job Bonus: 30% extra dropped item at max level
        double minerDropChance = JobBonusCalculator.getMinerExtraDropChance(data.getLevel(JobType.MINER));
        // The level is read after addExp, so a level-up from this break already counts. The chance
        // scales with level: level 1 gives 0.3 × 0.01 = 0.003, level 50 gives 0.15, and level 100
        // and above gives 0.3.
        if (random.nextDouble() < minerDropChance) {
            // Drop an extra copy of the block
            class_2248.method_9577(world, pos, new class_1799(state.method_26204().method_8389()));
        }

        // Award Farmer EXP for harvesting crops (if block is crops and fully mature)
        if (isMatureCrop(state)) {
            // Only a crop block whose method_9825 check passes earns Farmer EXP, on top of the
            // Miner EXP every server-side break gives.
            data.addExp(JobType.FARMER, 1L);
            double farmerCropDropChance = JobBonusCalculator.getFarmerCropMultiDropChance(data.getLevel(JobType.FARMER));
            if (random.nextDouble() < farmerCropDropChance) {
                class_2248.method_9577(world, pos, new class_1799(state.method_26204().method_8389()));
            }
        }

        JobNetworking.sync(serverPlayer);
    }

    public static void onAnimalBreed(class_3222 player, class_1429 child) {
        // method_5682 is used below to reach the command dispatcher, so a missing one ends the
        // handler before any EXP is given.
        if (player == null || player.method_5682() == null) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        data.addExp(JobType.FARMER, 1L);

        // Farmer Job Bonus: chance for breeding to output an extra baby animal
        double breedingBonusChance = JobBonusCalculator.getFarmerMultiBreedingChance(data.getLevel(JobType.FARMER));
        if (ThreadLocalRandom.current().nextDouble() < breedingBonusChance) {
            // Summon another baby of the same type at the player
            String entityType = child.method_5864().method_35050();
            // The extra animal comes from a summon command run at the player's position, using the
            // child's type id and Age:-24000 so it spawns as a baby.
            player.method_5682().method_3734().method_44252(
                    player.method_5682().method_3739(),
                    "execute at " + player.method_5477().getString() + " run summon " + entityType + " ~ ~ ~ {Age:-24000}"
            );
        }

        JobNetworking.sync(player);
    }

    public static void onEntityKill(class_3222 player, class_1309 killedEntity) {
        if (player == null) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        data.addExp(JobType.HUNTER, 1L);

        // Hunter Job Bonus: chance to spawn bonus experience orbs
        double huntLootChance = JobBonusCalculator.getHunterExtraLootChance(data.getLevel(JobType.HUNTER));
        // Both the roll and a class_3218 world are needed. The orbs, passed 5 as their amount,
        // appear at killedEntity.method_19538() rather than at the player.
        if (ThreadLocalRandom.current().nextDouble() < huntLootChance
                && killedEntity.method_37908() instanceof class_3218 serverWorld) {
            class_1303.method_31493(serverWorld, killedEntity.method_19538(), 5);
        }

        JobNetworking.sync(player);
    }

    public static void onEnchant(class_3222 player) {
        if (player == null || player.method_5682() == null) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        data.addExp(JobType.MAGICIAN, 1L);

        // Magician Job Bonus: chance of an extra enchantment
        double extraEnchantChance = JobBonusCalculator.getMagicianExtraEnchantChance(data.getLevel(JobType.MAGICIAN));
        // The bonus is a fixed enchant command for unbreaking 3 on the named player, not a copy of
        // the enchantment just applied.
        if (ThreadLocalRandom.current().nextDouble() < extraEnchantChance) {
            // Run the bonus enchant command for the player
            player.method_5682().method_3734().method_44252(
                    player.method_5682().method_3739(),
                    "enchant " + player.method_5477().getString() + " unbreaking 3"
            );
        }

        JobNetworking.sync(player);
    }

    public static void onBrewPotion(class_3222 player, int amountBrewed) {
        if (player == null) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        // Gives one EXP per brew event whatever amountBrewed is, and rolls no bonus.
        data.addExp(JobType.ALCHEMIST, 1L);

        JobNetworking.sync(player);
    }

    public static void onCraftItem(class_3222 player, int amountCrafted) {
        if (player == null) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        // Also gives one EXP per call, regardless of amountCrafted.
        data.addExp(JobType.CRAFTER, 1L);

        JobNetworking.sync(player);
    }

    /**
     * Rolls the Crafter chance to skip item durability damage.
     * @return true if the item should not lose durability.
     */
    public static boolean shouldSaveDurability(class_3222 player) {
        if (player == null) {
            return false;
        }

        PlayerJobData data = JobAttachments.get(player);
        double saveChance = JobBonusCalculator.getCrafterDurabilitySaveChance(data.getLevel(JobType.CRAFTER));
        // Returns true with the Crafter chance, for example 0.15 at level 50 and 0.3 from level
        // 100 up. A null player always gets false.
        return ThreadLocalRandom.current().nextDouble() < saveChance;
    }

    public static void onFishCaught(class_3222 player, int amountCaught) {
        if (player == null || amountCaught <= 0) {
            return;
        }

        PlayerJobData data = JobAttachments.get(player);
        // Unlike the other handlers, EXP equals the catch count; the guard above drops zero or
        // negative counts.
        data.addExp(JobType.FISHER, amountCaught);

        JobNetworking.sync(player);
    }

    private static boolean isMatureCrop(class_2680 state) {
        // Blocks that are not class_2302 never count as mature crops.
        if (state.method_26204() instanceof class_2302 cropBlock) {
            return cropBlock.method_9825(state);
        }
        return false;
    }
}
