/*
 * Intent extra keys, plus the preferences key under which favorites are saved.
 */
package com.elvaria.slowxookerbeerecipes;

public class MyConstant
{

    public static final String favRecipe = "favoriteRecipe";

    public static final String Selected_Recipe_Position = "selected recipe";

    public static final String key_fav = "Favorites";

}
