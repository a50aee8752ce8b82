package com.elvaria.slowxookerbeerecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.elvaria.slowxookerbeerecipes.Utility.CustomArrayAdapter;
import com.elvaria.slowxookerbeerecipes.Utility.RecipeManager;

/**
 * The launcher screen: one row per recipe, or per favorite after the switch button. A tap opens
 * the recipe's detail screen with its position in the list shown.
 */
public class MainActivity extends Activity {

    private boolean showFavorites = false;
    private CustomArrayAdapter recipeAdapter;
    private ListView recipeListView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recipeListView = (ListView) findViewById(R.id.recipe_list);
        showList();

        recipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent myIntent = new Intent(MainActivity.this, DetailActivity.class);
                myIntent.putExtra(MyConstant.favRecipe, showFavorites);
                myIntent.putExtra(MyConstant.Selected_Recipe_Position, position);
                startActivity(myIntent);
            }
        });

        final Button switchButton = (Button) findViewById(R.id.switch_list_button);
        switchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                showFavorites = !showFavorites;
                // The word tells which list the next tap shows.
                switchButton.setText(showFavorites ? "All Recipes" : "Favorites");
                showList();
            }
        });
    }

    private void showList()
    {
        RecipeManager recipeManager = MyApplication.getMyApplicationObject().recipeManager;
        recipeAdapter = new CustomArrayAdapter(this, showFavorites ? recipeManager.favRecipeList : recipeManager.recipeList);
        recipeListView.setAdapter(recipeAdapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Favorites changed on the detail screen are stored and shown once this screen is back.
        MyApplication.getMyApplicationObject().recipeManager.saveFavorites();
        recipeAdapter.notifyDataSetChanged();
    }
}
