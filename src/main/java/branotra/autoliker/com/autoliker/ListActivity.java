package branotra.autoliker.com.autoliker;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * The tag sets of the category that MainActivity passes as "ID", titled with its "TITLE". Tapping a
 * set shows its hashtags.
 */
public class ListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("TITLE"));

        final TagRepository repo = TagRepository.getInstance(this);
        repo.open();
        List<TagItem> tags = repo.getTagsByCategory(getIntent().getStringExtra("ID"));
        repo.close();

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ItemListAdapter(getApplicationContext(), tags));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view's tag is the set's id that ItemListAdapter.getView set.
                repo.open();
                TagItem tag = repo.getTagById(view.getTag().toString());
                repo.close();
                new AlertDialog.Builder(ListActivity.this)
                        .setTitle(tag.getName())
                        .setMessage(tag.getTags())
                        .setNegativeButton("Ok", null)
                        .show();
            }
        });
    }
}
