/*
 * Stores the single process-wide instance in a static field at startup, then builds a
 * RecipeManager and loads the recipes and the saved favorites. Activities and tests reach all of
 * it through getMyApplicationObject.
 */
package com.elvaria.slowxookerbeerecipes;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvaria.slowxookerbeerecipes.Utility.RecipeManager;

/**
 * The app's one Application. It loads the recipes and the saved favorites at start.
 */
public class MyApplication extends Application
{
    private static MyApplication myApplicationObject;

    public RecipeManager recipeManager;
    public SharedPreferences preferences;

    public static MyApplication getMyApplicationObject()
    {
        return myApplicationObject;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        myApplicationObject = this;
        // Favorites are kept under MyConstant.key_fav in these default preferences, which
        // loadAllFavRecipes reads back.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        recipeManager = new RecipeManager();
        recipeManager.LoadOrFillRecipesFromRamIntoRecipeList();
        recipeManager.loadAllFavRecipes();
    }
}
