/*
 * Holds one recipe and converts it to and from JSON. loadRecipeFromJSonObject reads the fields
 * from a JSON object. convertToJsonString writes them back under the same keys, so saved favorites
 * can be read again by the same loader.
 */
package com.elvaria.slowxookerbeerecipes.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe
{

    public int number;
    public String title;
    public String overView;
    public String instructions;
    public String[] ingredients;
    public String prepTime;



    /**
     * Fields read before a missing or malformed key keep their values, and the rest stay at their
     * defaults. For example, a missing "time" leaves prepTime and ingredients null, and the
     * partial recipe is still returned.
     */
    public static Recipe loadRecipeFromJSonObject (JSONObject jSonRecipe)
    {
        Recipe recipe = new Recipe();


        try
        {
            // The number arrives as a string, so "12" is parsed to 12. A non-numeric string throws
            // NumberFormatException, which this catch does not handle.
            recipe.number = Integer.parseInt(jSonRecipe.getString("number"));
            recipe.title = jSonRecipe.getString("name");
            recipe.overView = jSonRecipe.getString("overview");
            recipe.instructions = jSonRecipe.getString("instructions");
            recipe.prepTime = jSonRecipe.getString("time");

            JSONArray jsonArray = jSonRecipe.getJSONArray("ingredients");

            recipe.ingredients = new String[jsonArray.length()];

            for (int j = 0; j < jsonArray.length(); j++)
            {
                // Each element is turned into text, so numeric ingredients become strings.
                recipe.ingredients[j] = jsonArray.get(j).toString();

            }



        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


        return recipe;
    }

    /**
     * Writes the keys loadRecipeFromJSonObject reads, with number as a quoted string. Text is
     * quoted and escaped by JSONObject.quote.
     */
    public String convertToJsonString()
    {
        String recipeString = "{\"number\": \"" + number + "\", ";
        recipeString += "\"name\": " + JSONObject.quote(title) + ", ";
        recipeString += "\"overview\": " + JSONObject.quote(overView) + ", ";
        recipeString += "\"time\": " + JSONObject.quote(prepTime) + ", ";
        recipeString += "\"instructions\": " + JSONObject.quote(instructions) + ", ";

        recipeString += "\"ingredients\": [";
         // Each ingredient is quoted and followed by ", "; for a and b this builds "a", "b", and
         // the last two characters are cut below. With no ingredients nothing is cut and the
         // result is [].
         for (int j = 0; j < ingredients.length; j++)
        {
            recipeString += JSONObject.quote(ingredients[j]) + ", ";
        }
        // drop the trailing ", " after the last ingredient
        if (ingredients.length >= 1)
        {
            recipeString = recipeString.substring(0, recipeString.length() - 2);
        }
        recipeString += "]}";

        return recipeString;
    }


}
