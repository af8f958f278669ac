/*
 * Binds a list of WebNovel items to grid cells showing a background image, title and writer, and
 * opens a novel's site URL when its cell is tapped. The list and context come from the constructor
 * and are read both in binding and in the inner ViewHolder's click handler.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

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
import com.belsaren.webnovelfeed.data.model.WebNovel;

import java.util.List;

public class WebNovelRecyclerviewAdapter extends RecyclerView.Adapter<WebNovelRecyclerviewAdapter.ViewHolder> {

  private List<WebNovel> mWebNovelList;
  private Context mContext;

  public WebNovelRecyclerviewAdapter(Context context, List<WebNovel> webNovelList) {
    mContext = context;
    // Keeps the caller's list as given; it must be non-null, since getItemCount reads its size.
    this.mWebNovelList = webNovelList;
  }

  @Override
  public WebNovelRecyclerviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.web_novel_recyclerview_body_item, parent, false);
    WebNovelRecyclerviewAdapter.ViewHolder viewHolder = new WebNovelRecyclerviewAdapter.ViewHolder(v);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(WebNovelRecyclerviewAdapter.ViewHolder holder, int position) {
    WebNovel webNovel = mWebNovelList.get(position);

    // Glide fetches the image asynchronously and sets it into the ImageView of the recycled
    // holder.
    Glide.with(mContext)
        .load(webNovel.getBackgroundImgUrl())
        .into(holder.background);
    holder.title.setText(webNovel.getTitle());
    holder.writer.setText(webNovel.getWriter());
  }

  @Override
  public int getItemCount() {
    return mWebNovelList.size();
  }

  /**
   * Non-static so that onClick can read the adapter's list and context.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView title;
    public ImageView background;
    public TextView writer;

    public ViewHolder (View view) {
      super(view);

      title = view.findViewById(R.id.title);
      background = view.findViewById(R.id.background);
      writer = view.findViewById(R.id.writer);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // getPosition() gives the holder's current position, which indexes the same list used for
      // binding; the URL goes to whichever app handles ACTION_VIEW.
      WebNovel webNovel = mWebNovelList.get(getPosition());
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webNovel.getSiteUrl()));
      mContext.startActivity(intent);
    }
  }
}
