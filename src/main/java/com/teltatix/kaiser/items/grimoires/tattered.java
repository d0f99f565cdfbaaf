/*
 * Defines a grimoire with no behavior of its own: one per stack, listed in the mod's item group,
 * registered as "tattered".
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class tattered extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public tattered(){super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("tattered");}}
