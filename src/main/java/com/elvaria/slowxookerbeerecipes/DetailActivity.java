/*
 * Shows one recipe, picked by list position from either the full list or the favorites list as set
 * by the launching intent's extras, and keeps it in public static fields. onCreate fills the
 * title, overview, prep time, ingredient rows and an image looked up by recipe number. It also
 * wires a button that opens the instruction screen and a toggle that adds the recipe to, or
 * removes it from, the shared favorites list. The banner ad follows the activity lifecycle, while
 * the interstitial is only requested after several resumes in a row without a loaded ad.
 */
package com.elvaria.slowxookerbeerecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvaria.slowxookerbeerecipes.Utility.Recipe;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DetailActivity extends Activity {

    /**
     * Static, so it outlives this instance; every onCreate overwrites it with the recipe being
     * shown.
     */
    public static Recipe selectedRecipe;
    public static int positionRecipe;

    private AdView mAdView;

    InterstitialAd mInterstitial;
    private int showCount = 0;

    private ImageButton favButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The launching intent must carry extras, since getExtras returns null without them; the
        // boolean picks which list the position indexes into.
        boolean myBoolean = getIntent().getExtras().getBoolean(MyConstant.favRecipe);
        positionRecipe = getIntent().getExtras().getInt(MyConstant.Selected_Recipe_Position);

        if(myBoolean)
        {
            // The position must be in range for the chosen list, or get throws
            // IndexOutOfBoundsException.
            selectedRecipe = MyApplication.getMyApplicationObject().recipeManager.favRecipeList.get(positionRecipe);
        }
        else
        {
            selectedRecipe = MyApplication.getMyApplicationObject().recipeManager.recipeList.get(positionRecipe);
        }

        TextView detailTitleTextView = (TextView) findViewById(R.id.title_recipe);
        TextView detailOverView = (TextView) findViewById(R.id.detailoverView_recipe);
        TextView detailPrepTime = (TextView) findViewById(R.id.detail_pretime);

        ListView detailIngredients = (ListView) findViewById(R.id.detail_ingredients);

        Button InstructionButton = (Button) findViewById(R.id.detil_button);
        ImageView recipeImage = (ImageView) findViewById(R.id.detail_recipe_Icon);

        favButton = (ImageButton) findViewById(R.id.fav_button);

        // The drawable name is built from the number, so number 7 gives "recipe_7"; getIdentifier
        // returns 0 when no such drawable exists.
        String recipeIconName = "recipe_" + selectedRecipe.number;
        recipeImage.setImageResource(MyApplication.getMyApplicationObject().getResources().getIdentifier(recipeIconName, "drawable", getPackageName()));

        detailTitleTextView.setText(selectedRecipe.title);
        detailOverView.setText(selectedRecipe.overView);
        // Lets a long overview scroll inside its own text view.
        detailOverView.setMovementMethod(new ScrollingMovementMethod());
        detailPrepTime.setText(selectedRecipe.prepTime);


        // Each ingredient string becomes one row of the list.
        ArrayAdapter ingredientAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, selectedRecipe.ingredients);
        detailIngredients.setAdapter(ingredientAdapter);

        InstructionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(DetailActivity.this, ButtonInstructionActivity.class);
                startActivity(myIntent);

            }

        });

        favButton = (ImageButton) findViewById(R.id.fav_button);

        // The initial icon reflects favorites membership, which is matched by recipe number.
        if (MyApplication.getMyApplicationObject().recipeManager.isRecipesInFavorites(selectedRecipe))
        {
            favButton.setImageResource(R.drawable.ic_fav_on);
        }
        else
        {
            favButton.setImageResource(R.drawable.ic_fav_off);
        }

        favButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Membership is checked again on each click, so the icon, toast and list stay in
                // step over repeated taps.
                if(MyApplication.getMyApplicationObject().recipeManager.isRecipesInFavorites(selectedRecipe))
                {
                    MyApplication.getMyApplicationObject().recipeManager.removeFromFavorites(selectedRecipe);
                    favButton.setImageResource(R.drawable.ic_fav_off);

                    Toast.makeText(getApplicationContext(), "Unsaved Favorites", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    MyApplication.getMyApplicationObject().recipeManager.addToFavorites(selectedRecipe);
                    favButton.setImageResource(R.drawable.ic_fav_on);
                    Toast.makeText(getApplicationContext(), "Saved to Favorites", Toast.LENGTH_SHORT).show();

                }

            }
        });
        mAdView = (AdView) findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder()
                  .build();
        mAdView.loadAd(adRequest);

        // The interstitial is only created here; loading starts in requestNewInterstitial.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

    }
    /**
     * Loads a new interstitial once showCount reaches 4, that is on the fourth resume in a row
     * without a loaded ad, and again on each later resume until one is shown.
     */
    private void requestNewInterstitialIfNeeded() {

        if (showCount >= 4  )
        {
            requestNewInterstitial();

        }
    }


        private void requestNewInterstitial() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice("32048A850CBD127E64540F67CA57E5A4")
                .build();

        // Begin loading your interstitial.
        mInterstitial.loadAd(adRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();

        // Showing an ad resets the counter, and every other resume adds one; resumes 1 to 3 only
        // count, and the fourth triggers a request.
        if (mInterstitial.isLoaded())
        {
            mInterstitial.show();
            showCount=0;
        }
        else
        {
            showCount ++;
            requestNewInterstitialIfNeeded();

        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
