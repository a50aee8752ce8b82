/*
 * Keeps the full recipe list, read from a bundled JSON asset, and the favorites list, read from
 * and written to shared preferences as a JSON array of recipe objects. Favorites are matched by
 * recipe number, so adding skips a number already present and removing drops the first match.
 * Changes to favRecipeList stay in memory until saveFavorites writes them. loadAllFavRecipes must
 * run before any favorites method, because those read favRecipeList.
 */
package com.elvaria.slowxookerbeerecipes.Utility;

import com.elvaria.slowxookerbeerecipes.MyApplication;
import com.elvaria.slowxookerbeerecipes.MyConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeManager {

    public ArrayList<Recipe> recipeList;
    public ArrayList<Recipe> favRecipeList;


    /**
     * Replaces recipeList on every call; on a JSON error, the recipes parsed so far are kept. The
     * asset must hold an object with a "recipes" array.
     */
    public void LoadOrFillRecipesFromRamIntoRecipeList ()
    {
        recipeList     = new ArrayList<Recipe>();

        try
        {
            String myJSonString = loadJSonStringfromAssetFileIntoRam();

            JSONObject json = new JSONObject(myJSonString);
            JSONArray recipes = json.getJSONArray("recipes");

            for (int i = 0; i < recipes.length(); i++)
            {


                JSONObject jSonRecipe = recipes.getJSONObject(i);

                Recipe recipe = Recipe.loadRecipeFromJSonObject(jSonRecipe);


                recipeList.add(recipe);


            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }


    private String loadJSonStringfromAssetFileIntoRam ()
    {
        String myJSonString = null;

        String filename = "recipes.json";

        MyApplication myContextApplication = MyApplication.getMyApplicationObject();

        try {
            InputStream inputStream = myContextApplication.getAssets().open(filename);

            // available() is taken as the whole file size, and a single read is relied on to fill
            // the buffer.
            int size = inputStream.available();

            byte[] buffer = new byte[size];

            inputStream.read(buffer);

            inputStream.close();

            myJSonString = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null if the asset could not be opened or read.
        return myJSonString;
    }

    public void loadAllFavRecipes()
    {
       // Replaced on each call, so unsaved in-memory changes to favorites are dropped.
       favRecipeList = new ArrayList<Recipe>();
       String jsonString = "";

        try
         {
             // With nothing saved, the default "" fails to parse; the exception is caught and the
             // list stays empty.
             jsonString = MyApplication.getMyApplicationObject().preferences.getString(MyConstant.key_fav, "");
             JSONArray json = new JSONArray(jsonString);

             for (int i = 0; i < json.length(); i++)
             {
                 JSONObject jSonRecipe = json.getJSONObject(i);
                 Recipe recipe = Recipe.loadRecipeFromJSonObject(jSonRecipe);

                 favRecipeList.add(recipe);
            }
         }
        catch (JSONException e)
         {
            e.printStackTrace();

         }


    }

    public boolean isRecipesInFavorites (Recipe recipe)
    {
        boolean recipeInfavList = false;

        // Linear scan that compares numbers only, not object identity, so a recipe loaded from
        // preferences matches its copy in recipeList.
        for (int i = 0; i < favRecipeList.size(); i++){

            Recipe theRecipe = favRecipeList.get(i);
            if (theRecipe.number == recipe.number)
            {
                recipeInfavList = true;
                break;
            }
        }

        return recipeInfavList;
    }


    public void addToFavorites (Recipe recipe)
    {
        // A second add of the same number is ignored, keeping numbers unique in the list.
        if (!isRecipesInFavorites(recipe))
        {
            favRecipeList.add(recipe);
        }

    }

    public void removeFromFavorites (Recipe recipe)
    {
        for (int i = 0; i < favRecipeList.size(); i++){

            Recipe theRecipe = favRecipeList.get(i);
            if (theRecipe.number == recipe.number)
            {
                // Stops after the first match, so the index shift caused by remove never affects
                // the loop.
                favRecipeList.remove(i);
                break;
            }
        }

    }

    public void saveFavorites ()
    {
        // Joins each recipe's JSON with ", " and trims the last separator, so two recipes give
        // "[r1, r2]" and an empty list gives "[]".
        String FavString = "[";

        for (int i = 0; i < favRecipeList.size(); i++)
        {
            FavString += favRecipeList.get(i).convertToJsonString() + ", ";
        }

        if(favRecipeList.size()>=1)
        {
            FavString = FavString.substring(0, FavString.length()-2);

        }
        FavString += "]";



        // apply() writes asynchronously, and the string replaces any earlier favorites under the
        // same key.
        MyApplication.getMyApplicationObject().preferences.edit().putString(MyConstant.key_fav, FavString).apply();
    }


}
