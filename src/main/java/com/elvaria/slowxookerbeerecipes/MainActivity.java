package com.elvaria.slowxookerbeerecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvaria.slowxookerbeerecipes.Utility.CustomArrayAdapter;

/**
 * The launcher screen: one row per recipe. A tap opens the recipe's detail screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView recipeListView = (ListView) findViewById(R.id.recipe_list);
        recipeListView.setAdapter(new CustomArrayAdapter(this, MyApplication.getMyApplicationObject().recipeManager.recipeList));

        recipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent myIntent = new Intent(MainActivity.this, DetailActivity.class);
                myIntent.putExtra(MyConstant.favRecipe, false);
                myIntent.putExtra(MyConstant.Selected_Recipe_Position, position);
                startActivity(myIntent);
            }
        });
    }
}
