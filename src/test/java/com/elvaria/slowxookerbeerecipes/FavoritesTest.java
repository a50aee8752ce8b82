/*
 * Robolectric tests of favorites. The detail screen's button toggles its icon, its toast and the
 * manager's favRecipeList. The main screen's switch shows only favorites and refreshes them on
 * resume. Favorites persist through preferences, and Recipe JSON round-trips. The helpers reach
 * the manager through the application object, and detail screens are opened by chaining
 * MainActivity taps through RecipeBookTest.openRow.
 */
package com.elvaria.slowxookerbeerecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elvaria.slowxookerbeerecipes.Utility.Recipe;
import com.elvaria.slowxookerbeerecipes.Utility.RecipeManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest
{
    private static RecipeManager recipeManager()
    {
        return MyApplication.getMyApplicationObject().recipeManager;
    }

    /**
     * Reports the resource id the favorite button's drawable was created from, so icons compare as
     * R.drawable ids.
     */
    private static int favIcon(DetailActivity detail)
    {
        return shadowOf(((ImageButton) detail.findViewById(R.id.fav_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favButtonFlipsIconToastAndList()
    {
        DetailActivity detail = RecipeBookTest.openRow(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        assertEquals(R.drawable.ic_fav_off, favIcon(detail));

        detail.findViewById(R.id.fav_button).performClick();
        assertEquals(R.drawable.ic_fav_on, favIcon(detail));
        assertEquals("Saved to Favorites", ShadowToast.getTextOfLatestToast());
        // A copy with the same number, as read back from preferences, is no second favorite.
        recipeManager().addToFavorites(Recipe.loadRecipeFromJSonObject(jsonOf(DetailActivity.selectedRecipe)));
        assertEquals(1, recipeManager().favRecipeList.size());

        // A second click on the same button removes the favorite and empties the list.
        detail.findViewById(R.id.fav_button).performClick();
        assertEquals(R.drawable.ic_fav_off, favIcon(detail));
        assertEquals("Unsaved Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, recipeManager().favRecipeList.size());
    }

    @Test
    public void favoritesListShowsOnlyFavoritesAndRefreshesOnReturn()
    {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecipeBookTest.openRow(main.get(), 2).findViewById(R.id.fav_button).performClick();
        // pause().resume() runs MainActivity.onResume, which saves favorites and refreshes the
        // adapter.
        main.pause().resume();

        // Switching sets the button text to the list the next tap shows and rebuilds the adapter
        // over favRecipeList.
        main.get().findViewById(R.id.switch_list_button).performClick();
        assertEquals("All Recipes", ((TextView) main.get().findViewById(R.id.switch_list_button)).getText().toString());
        ListView listView = (ListView) main.get().findViewById(R.id.recipe_list);
        // populateItems lays out the rows so getChildCount counts them; one favorite gives one
        // row.
        shadowOf(listView).populateItems();
        assertEquals(1, listView.getChildCount());

        // Position 0 in the favorites list is row 2 of the full list, and the intent carries
        // favRecipe true, so the detail screen indexes the favorites.
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(MyConstant.favRecipe, false));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Chicken and Ale Casserole", ((TextView) detail.findViewById(R.id.title_recipe)).getText().toString());

        // Unfavoriting from the detail screen leaves no favorites, and after resume the refreshed
        // list shows zero rows.
        detail.findViewById(R.id.fav_button).performClick();
        main.pause().resume();
        shadowOf(listView).populateItems();
        assertEquals(0, listView.getChildCount());
    }

    @Test
    public void favoritesLastAcrossRestarts()
    {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecipeBookTest.openRow(main.get(), 1).findViewById(R.id.fav_button).performClick();
        main.pause().resume();

        // A new manager with no prior state reads favorites only from preferences, as it would
        // after a restart.
        RecipeManager restarted = new RecipeManager();
        restarted.loadAllFavRecipes();
        assertEquals(1, restarted.favRecipeList.size());
        assertEquals("Beer Braised Pulled Pork", restarted.favRecipeList.get(0).title);
        // The stored copy keeps the full recipe fields, here the first ingredient.
        assertEquals("1.5 kg pork shoulder", restarted.favRecipeList.get(0).ingredients[0]);

        // Truncated JSON under the favorites key makes loading end with an empty list rather than
        // throw.
        MyApplication.getMyApplicationObject().preferences.edit().putString(MyConstant.key_fav, "[{\"number\": ").commit();
        restarted.loadAllFavRecipes();
        assertEquals(0, restarted.favRecipeList.size());
    }

    /**
     * Serializes through convertToJsonString and parses the result back, turning any JSON error
     * into a test failure.
     */
    private static JSONObject jsonOf(Recipe recipe)
    {
        try
        {
            return new JSONObject(recipe.convertToJsonString());
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recipeJsonSurvivesQuotesAndNoIngredients()
    {
        // Quotes in every text field, and later an empty ingredients array, check that
        // convertToJsonString escapes its output.
        Recipe quoted = new Recipe();
        quoted.number = 12;
        quoted.title = "Mum's \"best\" stew";
        quoted.overView = "Say \"yes\"";
        quoted.instructions = "Stir \"gently\".";
        quoted.prepTime = "4 \"long\" hours";
        quoted.ingredients = new String[] {"1 \"big\" onion", "salt"};

        Recipe copy = Recipe.loadRecipeFromJSonObject(jsonOf(quoted));
        assertEquals(12, copy.number);
        assertEquals(quoted.title, copy.title);
        assertEquals(quoted.overView, copy.overView);
        assertEquals(quoted.instructions, copy.instructions);
        assertEquals(quoted.prepTime, copy.prepTime);
        assertEquals(2, copy.ingredients.length);
        assertEquals(quoted.ingredients[0], copy.ingredients[0]);

        quoted.ingredients = new String[0];
        assertEquals(0, Recipe.loadRecipeFromJSonObject(jsonOf(quoted)).ingredients.length);
    }
}
