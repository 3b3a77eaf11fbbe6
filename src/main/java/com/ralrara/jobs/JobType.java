/*
 * Names the seven jobs, each carrying a display name and a description returned by the getters.
 * PlayerJobData saves per-job values under name(), so renaming a constant makes its saved level
 * and EXP fall back to defaults on load.
 */
package com.ralrara.jobs;

public enum JobType {
    MINER("Miner & Woodsman", "Resource mining, increases mining/cutting speed and dual/triple yields."),
    HUNTER("Hunter", "Defeats mobs, increases damage, passive attack stats, and drop rates."),
    FARMER("Farmer", "Harvests crops with multi-drops and increases breeding offspring rates."),
    MAGICIAN("Magician", "Enchants items, reduces EXP consumption, and unlocks advanced enchant tiers."),
    ALCHEMIST("Alchemist", "Brews potions, grants chances to duplicate or yield multiple potions."),
    CRAFTER("Crafter", "Crafts items, reduces equipment durability loss, and grants double drop chances when crafting."),
    FISHER("Fisher", "Catches fish, increases treasure, rare item, and rare fish rates.");

    private final String displayName;
    private final String description;

    JobType(String displayName, String description) {
        this.displayName = displayName;
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }
}
