/*
 * Lets the user pick a country dialing code and hands the choice back to the activity that
 * launched it for a result. Country rules load off the main thread; showCountries turns them into
 * list items with a display name, sort key and section letter, sorts them and gives them to the
 * adapter, keeping the full list in countries. Search text filters that full list, a submitted
 * query jumps to the section of its first letter, and tapping an item returns it with RESULT_OK
 * and closes the screen.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.model.CountryItem;
import cn.talnerex.moment.model.CountryRules;
import cn.talnerex.moment.util.CountryRuleParser;
import cn.talnerex.moment.util.KeyboardUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import cn.talnerex.moment.widget.SearchQueryListener;
import cn.talnerex.moment.widget.SearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountryCodeSelectActivity extends BaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, SearchQueryListener {

    private ListView listView;
    private CountryCodeBaseAdapter adapter;
    /**
     * Holds the last full, sorted list; filterCountries always searches this rather than the
     * filtered view, so an empty query, which every name contains, brings back all items.
     */
    private ArrayList<CountryItem> countries = new ArrayList<>();

    public static void start(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, CountryCodeSelectActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_select);
        initViews();
        loadCountries();
    }

    private void initViews(){
        ActionableTitleBar titleBar = (ActionableTitleBar)findViewById(R.id.action_bar);
        if(titleBar!=null) {
            titleBar.setActivityBackAction(this);
        }

        SearchView searchView = (SearchView)findViewById(R.id.search_view);
        if(searchView!=null){
            searchView.setOnQueryChangeListener(new CountryCodeSearchListener(this));
        }

        listView = (ListView)findViewById(R.id.country_list_view);
        if(listView!=null){
            listView.setOnItemClickListener(this);
        }
        if(listView!=null){
            listView.setOnScrollListener(this);
        }
        QuickNavigationBar alpha = (QuickNavigationBar)findViewById(R.id.quick_navigation_bar);
        if(alpha!=null){
            alpha.setOnChannelChangeListener(this);
        }
    }

    @Override
    public boolean onQuerySubmitted(String query) {
        // An empty query is ignored; otherwise only its first character matters, uppercased so 'f'
        // and 'F' find the same section, and -1 from findPosition means no such section, leaving
        // the list where it is.
        if(query.length()<1){
            return false;
        }
        Character key = query.charAt(0);
        int letterIndex = adapter.findPosition(Character.toUpperCase(key));
        if(letterIndex != -1){
            listView.setSelection(letterIndex);
        }
        return false;
    }

    @Override
    public void onSearchClosed() {
    }

    /**
     * 加载国家列表
     */
    private void loadCountries(){
        // The adapter is attached before the asynchronous load, so the list has an adapter while
        // still empty; showCountries fills it later.
        adapter = new CountryCodeAdapter(this, this);
        listView.setAdapter(adapter);

        CountryRuleParser.loadCountryRules()
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy()).a(CountryCodeListConsumer.create(this),CountryCodeErrorConsumer.getInstance());
    }

    /**
     * 加载成功, 显示国家列表
     */
    void showCountries(List<CountryRules> data) {
        ArrayList<CountryItem> data1 = new ArrayList<>();
        for (CountryRules countryRules : data) {
            CountryItem item = new CountryItem();
            item.countryId = countryRules.getCountryId();
            // For example, name "France" with code "33" is shown as "France(+33)", which is also
            // the text filterCountries matches against.
            item.countryName = countryRules.getCountryName() + "(+" + countryRules.getCountryCode() + ")";
            item.sortKey = countryRules.getSearchKey();
            item.firstKey = getSectionLetter(item.sortKey);
            item.alias = countryRules.countryCode;
            data1.add(item);
        }

        // An empty result leaves both the adapter and countries unchanged.
        if (!data1.isEmpty()) {
            Collections.sort(data1, new CountryCodeComparator(this));
            countries = data1;
            adapter.setItems(countries);
        }

    }

    /**
     * 加载失败处理方法
     */
    static void onLoadError(Throwable throwable) {
    }

    /**
     * Matching is a case-insensitive substring test on display name or sort key, so "fr" matches
     * "France(+33)".
     */
    public synchronized void filterCountries(String query){
        List<CountryItem> dest = new ArrayList<>();
        for (CountryItem item : countries){
            if(item.countryName.toLowerCase().contains(query.toLowerCase()) ||
               item.sortKey.toLowerCase().contains(query.toLowerCase())){
                dest.add(item);
            }
        }
        adapter.setItems(dest);
    }

    /**
     * 获取分组首字母, 非字母返回 '#'
     */
    private char getSectionLetter( String str ) {
        char section = '#';
        // Null, empty or whitespace-only input falls into the '#' section.
        if( str == null || str.trim().length() == 0 ) {
            return section;
        }
        str = str.trim().substring( 0, 1 );
        char c = str.charAt( 0 );
        // Only ASCII letters qualify: " zhong" gives 'Z', while "1abc" or "émile" gives '#'.
        Pattern pattern = Pattern.compile( "^[A-Za-z]+$" );
        Matcher matcher = pattern.matcher( c + "" );
        if( matcher.matches() ) {
            section = Character.toUpperCase( c );
            matcher.reset();
        } else {
            matcher.reset();
        }
        return section;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch( scrollState ) {
            case SCROLL_STATE_IDLE:

                break;

            case SCROLL_STATE_FLING:

                break;

            case SCROLL_STATE_TOUCH_SCROLL:

                // 隐藏键盘
                KeyboardUtils.hideKeyboard(this);

                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * 选中国家代码
     */
    private void selectCountry(CountryItem item){
        Intent intent = new Intent();
        // The caller reads the chosen CountryItem under "KEY_COUNTRY_ITEM" in its
        // onActivityResult, matched by the requestCode passed to start.
        intent.putExtra("KEY_COUNTRY_ITEM", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectCountry(adapter.getItem(position));
    }
}
