/*
 * Promotional bottom sheet for a separate app. It shows a provider prompt built from the session's
 * therapist label, three feature rows, a close button and an install button. Labels come from the
 * session's staff info when present. Rows are HeaderItems rendered by the inner adapter. The
 * install button opens a store page through an ACTION_VIEW intent. Both buttons log an analytics
 * event before acting.
 */
package app.addons2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.HeaderItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.ZenButton;
import com.cytevik.mpos.ui.custom.ZenImageView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import resources2.Localizer;
import app.session.AppSession;

public class MyZenBottomSheet extends BaseBottomSheet {

  ZenImageView closeButton;
  ZenButton installButton;
  CustomTextView providerText;


  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView =
        View.inflate(getContext(), R.layout.my_zen_bottom_sheet, null);
    dialog.setContentView(contentView);
    expandSheet(dialog);
    closeButton = contentView.findViewById(R.id.close_my_zen_bottom_sheet);
    installButton = contentView.findViewById(R.id.btn_install_myzen);
    providerText = contentView.findViewById(R.id.tv_provider);
    // These stay empty when the session has no staff info or labels, so the texts are still set.
    String name ="";
    String searchName ="";
    if(AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getLabels() != null){
      name = AppSession.getInstance().getStaffInfo().getLabels().getTherapistLabel();
      searchName = AppSession.getInstance().getStaffInfo().getLabels().getTipsLabel();
    }
    // The therapist label fills the format argument of the prompt string.
    providerText.setText(Localizer.getInstance().getFormattedString(R.string.are_you_a_provider_text, name));
    RecyclerView featuresView = contentView.findViewById(R.id.my_zen_features_view);
    // Each row holds a header, a sub text and a drawable resource id passed as a raw integer. The
    // third row's sub text has the tips label formatted in.
    List<HeaderItem> featuresList = new ArrayList<>();
    featuresList
        .add(new HeaderItem(Localizer.getInstance().getString(R.string.my_day_header_text), Localizer.getInstance()
        .getString(R.string.daily_schedule_sub_text),
            2131232005));
    featuresList
        .add(new HeaderItem(Localizer.getInstance().getString(R.string.schedule_header_text), Localizer.getInstance()
        .getString(R.string.guide_your_work_text),
            2131232010));
    featuresList
        .add(new HeaderItem(Localizer.getInstance().getString(R.string.my_earnings_header_text), Localizer.getInstance()
        .getFormattedString(R.string.my_earnings_sub_text, searchName),
            2131232006));
    featuresView.setLayoutManager(new LinearLayoutManager(getContext()));
    FeaturesAdapter featuresAdapter = new FeaturesAdapter(getContext(), featuresList);
    featuresView.setAdapter(featuresAdapter);

    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Analytics.getInstance().trackEvent("myzen-banner-bottomsheet-close");
        dismiss();
      }
    });

    // If no installed app can handle the intent, startActivity throws ActivityNotFoundException.
    installButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Analytics.getInstance().trackEvent("install-myzen-button");
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.cytevik.myzen"));
        startActivity(intent);
      }
    });
  }

  /**
   * Binds each HeaderItem to one inflated row, and the item count is the list size. The list is
   * held by reference, so later changes to it need a notify call to show.
   */
  public class FeaturesAdapter extends RecyclerView.Adapter<FeaturesAdapter.FeaturesViewHolder>{

    Context context;
    List<HeaderItem> features;

    public FeaturesAdapter(Context context, List<HeaderItem> features) {
      this.context = context;
      this.features = features;
    }

    @Override
    public void onBindViewHolder(FeaturesViewHolder holder, int position) {
        holder.headerText.setText(features.get(position).getHeaderName());
        holder.subText.setText(features.get(position).getSubText());
        holder.icon.setImageResource(features.get(position).getImage());
    }

    @Override
    public FeaturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_zen_features_item_view, parent, false);
      return new FeaturesViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return features.size();
    }

    class FeaturesViewHolder extends RecyclerView.ViewHolder{
      ZenImageView icon;
      CustomTextView headerText;
      CustomTextView subText;

      public FeaturesViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.imageView);
        headerText = itemView.findViewById(R.id.header_name);
        // The header is bolded once when the holder is built, not on every bind.
        headerText.setTypeface(null, Typeface.BOLD);
        subText = itemView.findViewById(R.id.sub_text);
      }
    }
  }

}
