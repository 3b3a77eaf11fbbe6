/*
 * Keeps one entity's level state: a level, a difficulty, a frozen flag, an optional owner, health
 * and attack in "wild" and "final" pairs, and a tame-processed flag. The fields are mutable and
 * set through plain setters with no range checks, so the values that callers store are what others
 * read back. CODEC maps the same fields to and from named entries by going through the all-fields
 * constructor.
 */
package com.ralrara.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_4844;

public class MobWorldLevelData {
    private int mobLevel;
    private int difficulty;
    private boolean frozen;
    /**
     * Optional.empty() stands for no owner, which is both the default and what CODEC yields when
     * "ownerUuid" is missing.
     */
    private Optional<UUID> ownerUuid;
    private double wildHealth;
    private double wildAttack;
    private double finalHealth;
    private double finalAttack;
    private boolean tameProcessed;

    /**
     * Stores each argument as given, with no clamping. CODEC's apply passes decoded values in this
     * exact parameter order.
     */
    public MobWorldLevelData(int mobLevel, int difficulty, boolean frozen, Optional<UUID> ownerUuid, double wildHealth, double wildAttack, double finalHealth, double finalAttack, boolean tameProcessed) {
        this.mobLevel = mobLevel;
        this.difficulty = difficulty;
        this.frozen = frozen;
        this.ownerUuid = ownerUuid;
        this.wildHealth = wildHealth;
        this.wildAttack = wildAttack;
        this.finalHealth = finalHealth;
        this.finalAttack = finalAttack;
        this.tameProcessed = tameProcessed;
    }

    /**
     * The default used by the MOB_WORLD_LEVEL attachment initializer: everything zero or false,
     * with no owner. A difficulty of 0 here gives a drop multiplier of 1.
     */
    public MobWorldLevelData() {
        this(0, 0, false, Optional.empty(), 0.0, 0.0, 0.0, 0.0, false);
    }

    public int getMobLevel() {
        return mobLevel;
    }

    public void setMobLevel(int mobLevel) {
        this.mobLevel = mobLevel;
    }

    public int getDifficulty() {
        return difficulty;
    }

    /**
     * Not clamped. MobDropContext turns anything outside 0..4 into a multiplier of 1.
     */
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public Optional<UUID> getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(Optional<UUID> ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public double getWildHealth() {
        return wildHealth;
    }

    public void setWildHealth(double wildHealth) {
        this.wildHealth = wildHealth;
    }

    public double getWildAttack() {
        return wildAttack;
    }

    public void setWildAttack(double wildAttack) {
        this.wildAttack = wildAttack;
    }

    public double getFinalHealth() {
        return finalHealth;
    }

    public void setFinalHealth(double finalHealth) {
        this.finalHealth = finalHealth;
    }

    public double getFinalAttack() {
        return finalAttack;
    }

    public void setFinalAttack(double finalAttack) {
        this.finalAttack = finalAttack;
    }

    public boolean isTameProcessed() {
        return tameProcessed;
    }

    public void setTameProcessed(boolean tameProcessed) {
        this.tameProcessed = tameProcessed;
    }

    /**
     * "mobLevel", "difficulty" and "frozen" are required when decoding. The other fields are
     * optional, and their defaults match the no-arg constructor. Entries in group must stay in
     * constructor parameter order, because apply hands them to MobWorldLevelData::new by position.
     */
    public static final Codec<MobWorldLevelData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("mobLevel").forGetter(MobWorldLevelData::getMobLevel),
                    Codec.INT.fieldOf("difficulty").forGetter(MobWorldLevelData::getDifficulty),
                    Codec.BOOL.fieldOf("frozen").forGetter(MobWorldLevelData::isFrozen),
                    class_4844.field_40825.optionalFieldOf("ownerUuid").forGetter(MobWorldLevelData::getOwnerUuid),
                    Codec.DOUBLE.optionalFieldOf("wildHealth", 0.0).forGetter(MobWorldLevelData::getWildHealth),
                    Codec.DOUBLE.optionalFieldOf("wildAttack", 0.0).forGetter(MobWorldLevelData::getWildAttack),
                    Codec.DOUBLE.optionalFieldOf("finalHealth", 0.0).forGetter(MobWorldLevelData::getFinalHealth),
                    Codec.DOUBLE.optionalFieldOf("finalAttack", 0.0).forGetter(MobWorldLevelData::getFinalAttack),
                    Codec.BOOL.optionalFieldOf("tameProcessed", false).forGetter(MobWorldLevelData::isTameProcessed)
            ).apply(instance, MobWorldLevelData::new)
    );
}
