/*
 * Feeds a list view with one row per recipe from a caller-supplied list, filling the title,
 * overview, prep time and an image looked up by recipe number. Rows are inflated once and then
 * reused. getView caches each row's child views in a ViewHolder stored as the view's tag, so
 * recycled rows skip findViewById.
 */
package com.elvaria.slowxookerbeerecipes.Utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaria.slowxookerbeerecipes.R;

import java.util.ArrayList;

public class CustomArrayAdapter extends BaseAdapter
{
    private Context myContext;
    /**
     * Held by reference; getCount and getItem read it directly on each call.
     */
    private ArrayList<Recipe> myDataSource;

    public CustomArrayAdapter(Context context, ArrayList<Recipe> items)
    {
        myContext = context;
        myDataSource = items;
    }

    @Override
    public int getCount()
    {
        return myDataSource.size();
    }

    @Override
    public Object getItem(int position)
    {
        return myDataSource.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Recipe recipe = (Recipe) getItem(position);

        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The row is inflated against the
        // parent without attaching, because the list view adds it itself.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();

            convertView = ((LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_layout, parent, false);

            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.title_recipe);
            viewHolder.overViewTextView = (TextView) convertView.findViewById(R.id.overview_recipe);
            viewHolder.preptimeTextView = (TextView) convertView.findViewById(R.id.prep_time_recipe);
            viewHolder.iconImageView = (ImageView) convertView.findViewById(R.id.icon_recipe);

            convertView.setTag(viewHolder);
        }
        else
        {
            // A recycled row already carries its holder, so its views are only refilled below.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleTextView.setText(recipe.title);
        viewHolder.overViewTextView.setText(recipe.overView);
        viewHolder.preptimeTextView.setText(recipe.prepTime);

        String recipeIconName = "recipe_" + recipe.number;
        // Uses the same "recipe_" plus number naming as the detail screen; a missing drawable
        // gives id 0.
        viewHolder.iconImageView.setImageResource(myContext.getResources().getIdentifier(recipeIconName, "drawable", myContext.getPackageName()));

        return convertView;
    }

    public static class ViewHolder
    {
        TextView titleTextView;
        TextView overViewTextView;
        TextView preptimeTextView;
        ImageView iconImageView;

    }
}
