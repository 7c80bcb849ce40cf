/*
 * Builds a navigation drawer panel with a header and two lists of rows: a primary list of screens
 * and a secondary list of extra actions. onCreateView inflates the layout, sizes every view in
 * proportion to the screen, builds both item lists and adds one row per item. Taps go out through
 * the DrawerItemListener set with setItemListener. setupDrawer, which must be called after the
 * view exists, attaches a DrawerLayout and Toolbar, after which primary taps retitle the toolbar
 * and close the drawer. selectedPosition and itemViews track which primary row is current.
 */
package com.zalnevan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.models.DrawerItem;
import com.valtavo.basiccalculator.AdManager;
import com.valtavo.basiccalculator.R;

import java.util.ArrayList;

public class DrawerFragment extends Fragment
{
    /**
     * Source of screenWidth and screenHeight; every size below scales against a 720x1280 reference
     * with integer division, so results are truncated.
     */
    AdManager screenMetrics=AdManager.getInstance();
    Toolbar toolbar;
    ArrayList<DrawerItem> mainItems=new ArrayList(),secondaryItems=new ArrayList();
    LinearLayout toggleArea,mainLayout;
    FrameLayout headerFrame;
    ImageView headerIcon,logoImage;
    TextView moreText;
    LinearLayout topList,bottomList;
    /**
     * Row containers of the primary items, indexed the same as mainItems, so highlightItem can
     * recolour them by position.
     */
    LinearLayout itemViews[];

    View drawerAnchor;
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;
    DrawerItemListener itemListener;
    /**
     * Starts at 0 to match the first primary row, which addDrawerItems paints grey at creation.
     */
    int selectedPosition=0;

    /**
     * Callbacks for row taps; primary positions index the list built by buildItems(true),
     * secondary positions the list built by buildItems(false).
     */
    public interface DrawerItemListener
    {
        public void onPrimaryItemSelected(int position);
        public void onSecondaryItemSelected(int position,String key);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView=inflater.inflate(R.layout.drawer,container,false);
        toggleArea=mainView.findViewById(R.id.mmm);
        mainLayout=mainView.findViewById(R.id.main_linear);
        headerFrame=mainView.findViewById(R.id.header_frame);
        headerIcon=mainView.findViewById(R.id.iconn);
        topList=mainView.findViewById(R.id.drawer_linear1);
        logoImage=mainView.findViewById(R.id.liti);
        moreText=mainView.findViewById(R.id.more);
        bottomList=mainView.findViewById(R.id.drawer_linear2);

        // Header height is 250/1280 of the screen height, e.g. 1920*250/1280 = 375 px on a
        // 1920-pixel-tall screen.
        LinearLayout.LayoutParams fp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenMetrics.screenHeight*250/1280);
        headerFrame.setLayoutParams(fp);

        fp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Leaves a right margin of 100/720 of the width (150 px on a 1080-wide screen), so the
        // content area is narrower than the drawer container.
        fp.rightMargin=screenMetrics.screenWidth*100/720;
        mainLayout.setLayoutParams(fp);


        // Square icon centred in the header, 120/1280 of the screen height on each side (180 px at
        // 1920 tall).
        FrameLayout.LayoutParams fp0 = new FrameLayout.LayoutParams(screenMetrics.screenHeight*120/1280,screenMetrics.screenHeight*120/1280,Gravity.CENTER);
        headerIcon.setLayoutParams(fp0);

        moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.screenWidth*25/720);
        moreText.setVisibility(View.GONE);

        secondaryItems=buildItems(false);
        mainItems=buildItems(true);
        // Sized from mainItems before addDrawerItems runs, because that method writes itemViews[i]
        // for every primary index.
        itemViews=new LinearLayout[mainItems.size()];
        addDrawerItems();
        toggleArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // drawerLayout stays null until setupDrawer is called, so a tap here does nothing
                // before then.
                if(drawerLayout!=null)
                    drawerLayout.closeDrawers();
            }
        });
        return mainView;
    }

    private void addDrawerItems()
    {
        for(int i=0;i<mainItems.size();i++)
        {
            // Inflated with no parent, so the row's layout params are set explicitly below instead
            // of coming from the layout file.
            View vi=getActivity().getLayoutInflater().inflate(R.layout.drawer_list,null);
            itemViews[i]= vi.findViewById(R.id.linear1);
            ImageView iconImage=vi.findViewById(R.id.icon1);
            TextView itemText=vi.findViewById(R.id.text1);


            // Each row is 100/1280 of the screen height (150 px at 1920 tall); its icon is 60/1280
            // (90 px) with side margins of 20/720 of the width (30 px at 1080 wide).
            LinearLayout.LayoutParams fp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenMetrics.screenHeight*100/1280);
            itemViews[i].setLayoutParams(fp);

            fp= new LinearLayout.LayoutParams(screenMetrics.screenHeight*60/1280, screenMetrics.screenHeight*60/1280);
            fp.leftMargin=screenMetrics.screenWidth*20/720;
            fp.rightMargin=screenMetrics.screenWidth*20/720;
            iconImage.setLayoutParams(fp);
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.screenWidth*16/720);
            iconImage.setImageResource(mainItems.get(i).getIcon());
            itemText.setText(mainItems.get(i).getTitle());
            // Grey marks the current screen; only row 0 starts grey, in line with the initial
            // selectedPosition.
            if(i==0)
            {
                itemViews[i].setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
            // Copied into a final local so each click listener keeps its own index rather than the
            // loop variable.
            final int position=i;
            itemViews[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    // Re-tapping the current item skips the callback and the retitle and only
                    // closes the drawer; toolbar is set in setupDrawer, so this branch relies on
                    // that call having been made.
                    if(position!=selectedPosition)
                    {
                        selectedPosition=position;
                        itemListener.onPrimaryItemSelected(position);
                        toolbar.setTitle(mainItems.get(position).getTitle());
                    }
                    if(drawerLayout!=null)
                        drawerLayout.closeDrawers();
                }
            });
            topList.addView(vi);
        }
        // Secondary rows are built like primary ones but use text of 15/720 of the width, are not
        // kept in itemViews and get no highlight.
        for(int i=0;i<secondaryItems.size();i++)
        {
            View vi=getActivity().getLayoutInflater().inflate(R.layout.drawer_list,null);
            LinearLayout mainLin=vi.findViewById(R.id.linear1);
            ImageView iconImage=vi.findViewById(R.id.icon1);
            TextView itemText=vi.findViewById(R.id.text1);

            LinearLayout.LayoutParams fp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenMetrics.screenHeight*100/1280);
            mainLin.setLayoutParams(fp);

            fp= new LinearLayout.LayoutParams(screenMetrics.screenHeight*60/1280, screenMetrics.screenHeight*60/1280);
            fp.leftMargin=screenMetrics.screenWidth*20/720;
            fp.rightMargin=screenMetrics.screenWidth*20/720;
            iconImage.setLayoutParams(fp);
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMetrics.screenWidth*15/720);

            iconImage.setImageResource(secondaryItems.get(i).getIcon());
            itemText.setText(secondaryItems.get(i).getTitle());
            final int position=i;
            mainLin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {

                    // Reports the tapped position with an empty key; unlike primary rows, this
                    // neither changes selectedPosition nor closes the drawer.
                    itemListener.onSecondaryItemSelected(position,"");
                }
            });
            bottomList.addView(vi);
        }
    }

    /**
     * Paints the row at position grey and all others white; a position outside 0..size-1 leaves
     * every row white. Needs onCreateView to have filled itemViews. selectedPosition is not
     * changed here.
     */
    public void highlightItem(int position)
    {
        for(int i=0;i<mainItems.size();i++)
        {
            if(i==position)
                itemViews[i].setBackgroundColor(Color.parseColor("#AAAAAA"));
            else
                itemViews[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * fragmentID is looked up in the activity's view tree. Creates the toggle that links the
     * toolbar's hamburger icon to drawerLayout and installs it as the drawer's listener.
     */
    public void setupDrawer(int fragmentID, DrawerLayout drawerLayout, Toolbar toolbar)
    {
        this.toolbar=toolbar;
        drawerAnchor=getActivity().findViewById(fragmentID);

        this.drawerLayout=drawerLayout;
        drawerToggle =new ActionBarDrawerToggle(getActivity(),drawerLayout,this.toolbar,R.string.drawer_open,R.string.drawer_close)
        {
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                // Rebuilds the activity's options menu so it can reflect the drawer being open;
                // the same happens on close.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar as the drawer opens: slideOffset runs from 0 (closed) to 1
                // (open), so alpha goes from 1 to 0.5, e.g. 0.75 when half open.
                DrawerFragment.this.toolbar.setAlpha(1-slideOffset/2);
            }
        };
        drawerToggle.getDrawerArrowDrawable().setColor(getActivity().getResources().getColor(R.color.colorWhite));
        this.drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted so it runs after the pending layout pass, when the drawer's open or
        // closed state is settled and the arrow icon can match it.
        this.drawerLayout.post(new Runnable()
        {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    public void setItemListener(DrawerItemListener listener)
    {
        this.itemListener=listener;
    }

    public void closeDrawer()
    {
        if(drawerLayout!=null)
            drawerLayout.closeDrawers();
    }

    /**
     * Returns a new list each call: seven fixed entries when isprimary is true and three
     * otherwise. Order here sets the positions passed to the listener.
     */
    private ArrayList<DrawerItem> buildItems(boolean isprimary)
    {
        ArrayList<DrawerItem> list=new ArrayList<>();
        if(isprimary)
        {
            DrawerItem item=new DrawerItem();
            item.setTitle("Citizen Calculator");
            item.setIcon(R.drawable.icon_calculator);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("GST Calculator");
            item.setIcon(R.drawable.icon_gst);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Loan Calculator");
            item.setIcon(R.drawable.icon_loan);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Unit Converter");
            item.setIcon(R.drawable.icon_unit);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Currency Calculator");
            item.setIcon(R.drawable.icon_currency);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Compass");
            item.setIcon(R.drawable.icon_compass);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Age Calculator");
            item.setIcon(R.drawable.icon_age);
            item.setKey("");
            list.add(item);
        }
        else
        {
            DrawerItem item=new DrawerItem();
            item.setTitle("Settings");
            item.setIcon(R.drawable.icon_setting);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Tell your Friends");
            item.setIcon(R.drawable.icon_share);
            item.setKey("");
            list.add(item);
            item=new DrawerItem();
            item.setTitle("Give 5 Star");
            item.setIcon(R.drawable.icon_rate);
            item.setKey("");
            list.add(item);
        }
        return list;
    }
}
