/*
 * Builds the main menu. It sizes and places fourteen category tiles and a tutorial strip by hand
 * from the display size, then wires each one to a method that opens another screen. Thirteen tiles
 * call show* methods. Each of these loads a word list name, a title and two colors into the shared
 * Diccionario instance and then starts Info. The remaining tile starts CreateCategory, and the
 * strip starts Tutorial. Back presses go through a confirmation dialog. showAdvert loads an
 * interstitial ad and shows it as soon as it has loaded, unless advertShown is set.
 */
package com.zenbelia.familyguess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	
	private ListView myList;
	private long startTime=0;
	private Handler customHandler=new Handler();
	long timeInMilliseconds=0L;
	long timeSwapBuff=0L;
	long updatedTime=0L;
	long downTime=0;
	/**
	 * Created anew on each showAdvert call that gets past the advertShown check; the load listener
	 * reads this field back to show the ad.
	 */
	private InterstitialAd interstitial;
	/**
	 * Copied from Diccionario.isAdvertEnable() in onCreate; while it is true, showAdvert does
	 * nothing.
	 */
	private boolean advertShown;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Portrait is requested before the display is measured, and every size below comes from
		// this one reading of the display size.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;
		View category1=findViewById(R.id.Category1);
		View category2=findViewById(R.id.Category2);
		View category3=findViewById(R.id.Category3);
		View category4=findViewById(R.id.Category4);
		View category5=findViewById(R.id.Category5);
		View category6=findViewById(R.id.Category6);
		View category7=findViewById(R.id.Category7);
		View category8=findViewById(R.id.Category8);
		View category9=findViewById(R.id.Category9);
		View category10=findViewById(R.id.Category10);
		View category11=findViewById(R.id.Category11);
		View category12=findViewById(R.id.Category12);
		View category13=findViewById(R.id.Category13);
		View category14=findViewById(R.id.Category14);
		View tutorialView=findViewById(R.id.tutorialView);
		
		// The tutorial strip takes a sixth of the display height; for example, a 1920 px tall
		// display gives 320 px.
		int tutorialViewHeight=height/6;
		// Each tile is half the display wide and a third of its height minus 20 px. On a 1080 x
		// 1920 display that is 540 x 620, and this row height h = 620 is the step for every Y
		// offset below.
		RelativeLayout.LayoutParams paramsC=new RelativeLayout.LayoutParams(width/2, height/3-20);
		RelativeLayout.LayoutParams paramsTv=new RelativeLayout.LayoutParams(width, tutorialViewHeight);
		tutorialView.setLayoutParams(paramsTv);
		// All fourteen tiles share this one LayoutParams object, so any later change to paramsC
		// resizes every tile at once.
		category1.setLayoutParams(paramsC);
		category2.setLayoutParams(paramsC);
		category3.setLayoutParams(paramsC);
		category4.setLayoutParams(paramsC);
		category5.setLayoutParams(paramsC);
		category6.setLayoutParams(paramsC);
		category7.setLayoutParams(paramsC);
		category8.setLayoutParams(paramsC);
		category9.setLayoutParams(paramsC);
		category10.setLayoutParams(paramsC);
		category11.setLayoutParams(paramsC);
		category12.setLayoutParams(paramsC);
		category13.setLayoutParams(paramsC);
		category14.setLayoutParams(paramsC);
		// Tiles form a two-column grid, with the left column at X 0, the right at X width/2, and
		// row n at Y n*h. The pairing is not in numeric order: rows hold 1-2, 3-4, 5-7, 8-10,
		// 9-11, 12-13 and 14-6, so tile 6, the create-category tile, ends up bottom right.
		category1.setX(0);
		category1.setY(0);
		category2.setX(width/2);
		category2.setY(0);
		category3.setX(0);
		category3.setY(height/3-20);
		category4.setX(width/2);
		category4.setY(height/3-20);
		category5.setX(0);
		category5.setY((height/3-20)*2);
		category7.setX(width/2);
		category7.setY((height/3-20)*2);
		category8.setX(0);
		category8.setY((height/3-20)*3);
		category10.setX(width/2);
		category10.setY((height/3-20)*3);
		category9.setX(0);
		category9.setY((height/3-20)*4);
		category11.setX(width/2);
		category11.setY((height/3-20)*4);
		category12.setX(0);
		category12.setY((height/3-20)*5);
		category13.setX(width/2);
		category13.setY((height/3-20)*5);
		category14.setX(0);
		category14.setY((height/3-20)*6);
		category6.setX(width/2);
		category6.setY((height/3-20)*6);
		// The strip sits under the seventh row, at Y 7*h, which is 4340 px when h = 620.
		tutorialView.setX(0);
		tutorialView.setY((height/3-20)*7);
		
		// The show* methods write the selected list, title and colors into the object returned
		// here rather than into their Intents.
		Diccionario dic=Diccionario.getInstance();
		
		advertShown = dic.isAdvertEnable(); 
		
		category1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDisneyland();
			}
		});
		category2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showAnimals();
			}
		});
		category3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showMovies();
			}
		});
		
		category4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showNature();
			}
		});
		
		category5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showHistoricalFigures();
			}
		});
		
		// Tile 6 is the only tile that does not select a list; it opens the category editor
		// instead.
		category6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToCreateCategory();
			}
		});
		
		category7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showVillans();
			}
		});
		
		category8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showBands();
			}
		});
		
		category9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showHeroes();
			}
		});
		
		category10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showGames();
			}
		});
		
		category11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSports();
			}
		});
		
		category12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showGeography();
			}
		});
		category13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showFairy();
			}
		});
		
		category14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showBrands();
			}
		});
		
		// The strip opens the tutorial instead of a list.
		tutorialView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				showTutorial();
				
			}
			
		});
		
		View wrapperMenu=findViewById(R.id.menuWrapper);
		// The wrapper is made tall enough to span all seven tile rows plus the strip: 7*h +
		// height/6, for example 4340 + 320 = 4660 px.
		FrameLayout.LayoutParams paramsWM=new FrameLayout.LayoutParams(width, (height/3-20)*7+tutorialViewHeight);
		wrapperMenu.setLayoutParams(paramsWM);
		

		// The ad request at startup goes through Diccionario, not through this class's own
		// showAdvert.
		dic.showAdvert();
	}
	
	/**
	 * Starts CreateCategory without touching Diccionario, so the previously selected list, title
	 * and colors stay as they were.
	 */
	public void goToCreateCategory(){
		
		Intent goToCreate = new Intent(getApplicationContext(), CreateCategory.class);
		startActivity(goToCreate);
		
	}
	
	/**
	 * Each show* method follows the same steps. It builds the list name from a prefix, a hyphen,
	 * the current language from Diccionario and .txt, then selects that list by name. It sets the
	 * localized title and two color strings, then starts Info. The Intent carries no extras, so
	 * the selection exists only on the Diccionario instance.
	 */
	public void showDisneyland(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		// For example, a language value of en gives Disney-en.txt; the name depends entirely on
		// what getLanguage returns.
		String listName="Disney-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctDisney));
		// The first color goes to setActualColor and a darker shade of it to setActualTimeColor.
		dic.setActualColor("#ff3938");
		dic.setActualTimeColor("#ce2c2c");
    	startActivity(intent);
		
	}
	
	public void showAnimals(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Animals-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctAnimals));
		dic.setActualColor("#44d975");
		dic.setActualTimeColor("#34aa5b");
    	startActivity(intent);
	}
	
	public void showGames(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Games-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctGameCharacters));
		dic.setActualColor("#59aee7");
		dic.setActualTimeColor("#4991c2");
    	startActivity(intent);		
	}
	
	public void showHeroes(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Superheroes-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctHeros));
		dic.setActualColor("#ffc847");
		dic.setActualTimeColor("#d6a83d");
    	startActivity(intent);
	}
	
	public void showMovies(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Movies-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctMovies));
		dic.setActualColor("#d8fb19");
		dic.setActualTimeColor("#bad817");
    	startActivity(intent);
	}
	
	public void showHistoricalFigures(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="HistoricalFigures-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctHistorical));
		dic.setActualColor("#ff9436");
		dic.setActualTimeColor("#e3812c");
    	startActivity(intent);
	}
	
	public void showNature(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Naturaleza-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctNature));
		dic.setActualColor("#007df5");
		dic.setActualTimeColor("#0168cb");
    	startActivity(intent);
	}
	
	public void showVillans(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="MovieVillans-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctMovieVillans));
		dic.setActualColor("#7faf1b");
		dic.setActualTimeColor("#70991b");
    	startActivity(intent);
	}
	
	public void showBands(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="MusicBands-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctMusicBands));
		dic.setActualColor("#fe2b58");
		dic.setActualTimeColor("#d62249");
    	startActivity(intent);
	}
	
	public void showSports(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Sports-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctSports));
		dic.setActualColor("#7b72e9");
		dic.setActualTimeColor("#524c9e");
    	startActivity(intent);
	}

	public void showBrands(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Marcas-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctBrands));
		dic.setActualColor("#db49d8");
		dic.setActualTimeColor("#9a3598");
    	startActivity(intent);
	}
	
	public void showGeography(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="Geografia-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctGeografia));
		dic.setActualColor("#28cdfb");
		dic.setActualTimeColor("#157f9c");
    	startActivity(intent);
	}
	
	public void showFairy(){
		Diccionario dic=Diccionario.getInstance();
		Intent intent = new Intent(getApplicationContext(), Info.class);
		String listName="FairyTales-"+dic.getLanguage()+".txt";
		dic.setActualListByName(listName);
		dic.setListTittle(getString(R.string.ctFairyTales));
		dic.setActualColor("#6ff467");
		dic.setActualTimeColor("#49a343");
    	startActivity(intent);
	}
	
	
	/**
	 * Opens Tutorial directly; unlike the list tiles, it sets nothing on Diccionario.
	 */
	public void showTutorial(){
		Intent intent = new Intent(getApplicationContext(), Tutorial.class);
    	startActivity(intent);
		
	}
	
	/**
	 * Back does not close the screen directly; it asks first. The No button has no listener, so
	 * choosing it only dismisses the dialog.
	 */
	@Override
    public void onBackPressed() {
       new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle(R.string.closeTitle)
        .setMessage(R.string.closeMessage)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
 
               // Sends the whole task to the background and then finishes this activity, so
               // confirming returns to whatever was behind the app.
               moveTaskToBack(true);
			   finish();
			   
            }
 
        })
        .setNegativeButton("No", null)
        .show();
    }
	
	/**
	 * Loads an interstitial ad and shows it as soon as loading completes; it does nothing when
	 * advertShown is true. Each call that proceeds replaces the interstitial field with a new ad
	 * object.
	 */
	public void showAdvert(){
		
		if(!advertShown){
			interstitial = new InterstitialAd(MainActivity.this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			AdRequest adRequest = new AdRequest.Builder().build();
	
		// Begin loading your interstitial.
			interstitial.loadAd(adRequest);
			// The listener shows the ad from onAdLoaded, so it appears whenever the load finishes
			// rather than at a chosen moment.
			AdListener mlistener=new AdListener(){
			
				@Override
				public void onAdLoaded() {
					interstitial.show();
				
				}
			};
		
			interstitial.setAdListener(mlistener);
			
		}
		
	}
	
	
}
