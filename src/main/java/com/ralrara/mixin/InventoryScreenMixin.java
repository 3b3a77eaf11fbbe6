/*
 * After class_490.method_25426 runs, three 20×20 buttons are added, each opening its own screen
 * (SkillClient, JobsScreen or WorldLevelScreen) through class_310.method_1551().method_1507. After
 * each method_25394, an item icon is drawn over every button, and a text tooltip while that button
 * reports method_49606. The @Unique fields carry the buttons from the init injection to the render
 * injection.
 */
package com.ralrara.mixin;

import com.ralrara.client.JobsScreen;
import com.ralrara.client.SkillClient;
import com.ralrara.screen.WorldLevelScreen;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_437 {
    @Unique private class_4185 skillButton;
    @Unique private class_4185 jobsButton;
    @Unique private class_4185 worldButton;

    protected InventoryScreenMixin(class_2561 title) { super(title); }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void navneit$init(CallbackInfo ci) {
        // The row is anchored 84 left and 104 up from the screen centre, so a 400×300 screen puts
        // the first button at (116, 46).
        int startX = this.field_22789 / 2 - 84;
        int startY = this.field_22790 / 2 - 104;

        // Labels are empty texts, since the icons are drawn in render instead.
        this.skillButton = class_4185.method_46430(class_2561.method_43473(), b ->
                class_310.method_1551().method_1507(new SkillClient())
        ).method_46434(startX, startY, 20, 20).method_46431();

        // Each button sits 22 to the right of the previous one, leaving a gap of 2 between 20-wide
        // buttons.
        this.jobsButton = class_4185.method_46430(class_2561.method_43473(), b ->
                class_310.method_1551().method_1507(new JobsScreen())
        ).method_46434(startX + 22, startY, 20, 20).method_46431();

        this.worldButton = class_4185.method_46430(class_2561.method_43473(), b ->
                class_310.method_1551().method_1507(new WorldLevelScreen())
        ).method_46434(startX + 44, startY, 20, 20).method_46431();

        // All three are registered with method_37063 after they are built.
        this.method_37063(this.skillButton);
        this.method_37063(this.jobsButton);
        this.method_37063(this.worldButton);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void navneit$render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The null checks cover a render call that comes before init has set the fields.
        if (this.skillButton != null) {
            // Each icon is offset by 2 on both axes from the button's method_46426 and
            // method_46427 position.
            context.method_51427(new class_1799(class_1802.field_8598), this.skillButton.method_46426() + 2, this.skillButton.method_46427() + 2);
            if (this.skillButton.method_49606()) context.method_51438(this.field_22793, class_2561.method_43470("Skills"), mouseX, mouseY);
        }
        if (this.jobsButton != null) {
            context.method_51427(new class_1799(class_1802.field_8782), this.jobsButton.method_46426() + 2, this.jobsButton.method_46427() + 2);
            if (this.jobsButton.method_49606()) context.method_51438(this.field_22793, class_2561.method_43470("Jobs"), mouseX, mouseY);
        }
        if (this.worldButton != null) {
            context.method_51427(new class_1799(class_1802.field_38747), this.worldButton.method_46426() + 2, this.worldButton.method_46427() + 2);
            if (this.worldButton.method_49606()) context.method_51438(this.field_22793, class_2561.method_43470("World"), mouseX, mouseY);
        }
    }
}
