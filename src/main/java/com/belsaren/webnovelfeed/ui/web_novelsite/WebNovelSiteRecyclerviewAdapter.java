/*
 * Binds a list of WebNovelSite items to grid cells showing a logo and a name; tapping a cell opens
 * that site's URL. The inner ViewHolder reads the adapter's list and context, both set in the
 * constructor.
 */
package com.belsaren.webnovelfeed.ui.web_novelsite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belsaren.webnovelfeed.R;
import com.belsaren.webnovelfeed.data.model.WebNovelSite;

import java.util.List;

public class WebNovelSiteRecyclerviewAdapter extends RecyclerView.Adapter<WebNovelSiteRecyclerviewAdapter.ViewHolder> {

  private List<WebNovelSite> mWebNovelSiteList;
  private Context mContext;

  public WebNovelSiteRecyclerviewAdapter(Context context, List<WebNovelSite> webNovelSites) {
    this.mContext = context;
    // The list is used as given and must be non-null for getItemCount.
    this.mWebNovelSiteList = webNovelSites;
  }

  @Override
  public WebNovelSiteRecyclerviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the cell itself.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.web_novel_site_recyclerview_item, parent, false);
    WebNovelSiteRecyclerviewAdapter.ViewHolder viewHolder = new WebNovelSiteRecyclerviewAdapter.ViewHolder(v);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    WebNovelSite webNovelSite = mWebNovelSiteList.get(position);

    // centerCrop scales the icon to fill the logo view and trims the overflow, so icons of any
    // shape fill equal cells.
    Glide.with(mContext)
        .load(webNovelSite.getIconUrl())
        .centerCrop()
        .into(holder.logo);
    holder.site.setText(webNovelSite.getName());
  }

  @Override
  public int getItemCount() {
    return mWebNovelSiteList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    ImageView logo;
    TextView site;

    public ViewHolder(View view) {
      super(view);
      logo = view.findViewById(R.id.logo);
      site = view.findViewById(R.id.site);

      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // The holder's current position indexes the same list used in onBindViewHolder; the URL goes
      // to whichever app handles ACTION_VIEW.
      WebNovelSite webNovelSite = mWebNovelSiteList.get(getPosition());
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webNovelSite.getSiteUrl()));
      mContext.startActivity(intent);
    }
  }
}
