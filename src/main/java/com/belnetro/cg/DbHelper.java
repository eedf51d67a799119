/*
 * Stores titled text entries in a local SQLite database across four tables: a main table with two
 * integer flags per row, a list table with an extra serial-number column, a detail table and a
 * copy table. The insert methods each open a fresh writable handle and close it after the insert.
 * The update, count and read methods all go through the shared handle in data, and several readers
 * replace it with a readable handle before they query. Results come back as single strings or
 * ints, or as lists of one column; two lookups fill static lists that callers then fetch through
 * the paired getters.
 */
package com.belnetro.cg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Opens the SQLite database "BelneTro" at version 1 with four tables. Most readers and
 * updaters use the shared handle in data, while the insert methods open and close their own
 * handle.
 */
public class DbHelper extends SQLiteOpenHelper {
		
		 private static final String KEY_ID="id";
		
		 private static final String KEY_DATE_TIME="date_time";
		
		 private static final String KAHANY_NAME="title";
		
		 private static final String KAHANY_DETAIL="detail";
		 
		 /**
		  * Stored as TEXT in the main table, so whatever string the caller passes is kept as it
		  * is.
		  */
		 private static final String KAHANY_UPDATE_COUNT="cat_count";
		
		 /**
		  * These two INTEGER flag columns exist only in the main table; oninsert and updateKahani
		  * set both to 0, and updateCatCount and updateSubCatCount set them one at a time.
		  */
		 private static final String Check_Update="update_cat_count";
		private static final String Check_Update_Detail="update_detail";
		
		
		// Database Name
	    private static final String DATABASE_NAME = "BelneTro";
	    // Table name
	    private static final String KAHANY_TABLE="kahany";
	    /**
	     * Of these four tables, only the list table has the sr_no column.
	     */
	    private static final String KAHANY_LIST="kahany_list";
	    private static final String KAHANY_DETAIL_TABLE="kahany_detail";
	    private static final String NEW_TABLE="new_kahani";
	    
	    
	    /**
	     * These lists are static, so every DbHelper in the process shares them; setArray and
	     * setArrayCopy clear and refill them, and the getters return these same objects.
	     */
	    private static final ArrayList<String> setArray = new ArrayList<String>();
		private static final ArrayList<String> setArrayCopy = new ArrayList<String>();
	    Context ourcontext;  
		/**
		 * Field initializers run after super(...), so the helper already knows the name and
		 * version; on the first run this call creates the file and triggers onCreate. ourcontext
		 * is still null at this point.
		 */
		SQLiteDatabase data = this.getWritableDatabase();

	
		
		//DATABASE VERSION
		private static final int DATABASE_VERSION = 1;
		
		// CONSTRUCTOR OF CLASS
		public DbHelper(Context ctx)
		{
			
			// Version 1 is compared with the version stored in the file to decide whether onCreate
			// or onUpgrade runs.
			super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
            ourcontext=ctx ;
		
		}
		

			//FOR CREATING TABLE
			@Override
			public void onCreate(SQLiteDatabase db) {

			//CREATING TABLE

				data=db;
// The main table keeps the count column as TEXT and the two flags as INTEGER.
String lvl= "CREATE TABLE IF NOT EXISTS " +KAHANY_TABLE+ " ( "+
KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
KAHANY_NAME+" TEXT, "+
KAHANY_DETAIL+" TEXT, "+
KEY_DATE_TIME+" TEXT, "+
KAHANY_UPDATE_COUNT+" TEXT,  "+
Check_Update+" INTEGER,  "+
Check_Update_Detail+" INTEGER )"; 
	

				db.execSQL(lvl);
				

			// sr_no is TEXT, so its values sort and compare as strings.
			db.execSQL("CREATE TABLE IF NOT EXISTS " +KAHANY_LIST+ " ( "+
			                                KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
											KAHANY_NAME+" TEXT, "+
											KAHANY_DETAIL+" TEXT, "+
											KEY_DATE_TIME+" TEXT, "+
											"sr_no"+" TEXT "+ 
			                                ")");
			
			
			db.execSQL("CREATE TABLE IF NOT EXISTS " +KAHANY_DETAIL_TABLE+ " ( "+
			                                KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
											KAHANY_NAME+" TEXT, "+
											KAHANY_DETAIL+" TEXT, "+
											KEY_DATE_TIME+" TEXT "+
			                                ")");
			
			
			// The copy table has the same four columns as the detail table; the copy inserts leave
			// date_time unset, so it is null except in rows from onSetNull.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + NEW_TABLE+ " ( "+
			                                KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
											KAHANY_NAME+" TEXT, "+
											KAHANY_DETAIL+" TEXT, "+
											KEY_DATE_TIME+" TEXT "+ 
			                                ")");
			
		}
			

			//DATABASE IS OPENED
			public void open() throws SQLException
			{
				
			// This builds a second helper on the same database file and takes its writable handle
			// in place of the one held in data.
			DbHelper db1 = new DbHelper(ourcontext) ;

			data=db1.getWritableDatabase();
			
			
			}
			
			
			//DATABASE IS CLOSED
			public void close()
			{
				// Only the shared handle is closed; each insert method closes its own handle.
				data.close();
			}
			
			
			
			@Override      
			 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {       
				// Dropping all four tables and then calling onCreate rebuilds an empty schema, so
				// every stored row is lost whenever DATABASE_VERSION is raised.
				db.execSQL("DROP TABLE IF EXISTS " +KAHANY_LIST);
				db.execSQL("DROP TABLE IF EXISTS " +KAHANY_TABLE);
				db.execSQL("DROP TABLE IF EXISTS " +KAHANY_DETAIL_TABLE);
				db.execSQL("DROP TABLE IF EXISTS " +NEW_TABLE);          
				onCreate(db);    
				}
			
			

			//FUNCTION FOR INSERTING VALUES IN KAHANYTABLE
			public void oninsert(String title , String detail , String date_time , String cat_count){  

			// Each insert gets its own helper and handle and closes it right after the insert, so
			// no extra handle stays open.
			SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
			ContentValues initialvalues=new ContentValues();
	        
	    	initialvalues.put(KAHANY_NAME,title );
			initialvalues.put(KAHANY_DETAIL, detail);
			initialvalues.put(KEY_DATE_TIME,date_time);
			initialvalues.put(KAHANY_UPDATE_COUNT,cat_count);
			// New rows start with both flags at 0.
			initialvalues.put(Check_Update,0);
			initialvalues.put(Check_Update_Detail,0);


			// insert returns the new row id, or -1 on failure; the result is not used here.
			sql.insert(KAHANY_TABLE, null,initialvalues);

			sql.close();
			}
			

			
			//FUNCTION FOR INSERTING VALUES IN KAHANYLISTTABLE
			public void oninsertKahay(String title , String detail , String date_time , String sr_no){  

			SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
			ContentValues initialvalues=new ContentValues();
			        
						initialvalues.put(KAHANY_NAME,title );
						initialvalues.put(KAHANY_DETAIL, detail);
						initialvalues.put(KEY_DATE_TIME,date_time);
						initialvalues.put("sr_no",sr_no);
					
						
						
						sql.insert(KAHANY_LIST, null,initialvalues);
			
			sql.close();
		}
			

        /**
         * Rewrites every column of row id in the main table, including both flags, so a flag set
         * earlier by updateCatCount goes back to 0.
         */
        public void updateKahani(int id,String title , String detail , String date_time , String cat_count) {
        	
        	ContentValues initialvalues=new ContentValues();
	    	initialvalues.put(KAHANY_NAME,title );
			initialvalues.put(KAHANY_DETAIL, detail);
			initialvalues.put(KEY_DATE_TIME,date_time);
			initialvalues.put(KAHANY_UPDATE_COUNT,cat_count);
			initialvalues.put(Check_Update,0);
			initialvalues.put(Check_Update_Detail,0);

    		// The id is bound as a string argument; if no row matches, nothing changes.
    		String userid=String.valueOf(id);
    		data.update(KAHANY_TABLE, initialvalues, "id=?", new String[]{userid});

        }
        
    	
    	
    	
        public void updateKahaniList(int id,String title , String detail , String date_time , String sr_no) {
        	
        	ContentValues initialvalues=new ContentValues();
					        
        	initialvalues.put(KAHANY_NAME,title );
			initialvalues.put(KAHANY_DETAIL, detail);
			initialvalues.put(KEY_DATE_TIME,date_time);
			initialvalues.put("sr_no",sr_no);
					
    		String userid=String.valueOf(id);
    		data.update(KAHANY_LIST, initialvalues, "id=?", new String[]{userid});

        }
        
        /**
         * Writes to the detail table, not to the list table.
         */
        public void updateKahaniListData(int id,String title , String detail , String date_time) {
        	
        	ContentValues initialvalues=new ContentValues();
					        
        	initialvalues.put(KAHANY_NAME,title );
			initialvalues.put(KAHANY_DETAIL, detail);
			initialvalues.put(KEY_DATE_TIME,date_time);
					
    		String userid=String.valueOf(id);
    		data.update(KAHANY_DETAIL_TABLE, initialvalues, "id=?", new String[]{userid});

        }

	//FUNCTION FOR INSERTING VALUES IN KAHANY DETAIL TABLE
	public void oninsertKahaydetail(String title , String detail , String date_time){

		SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
		ContentValues initialvalues=new ContentValues();

		initialvalues.put(KAHANY_NAME,title );
		initialvalues.put(KAHANY_DETAIL, detail);
		initialvalues.put(KEY_DATE_TIME,date_time);

		sql.insert(KAHANY_DETAIL_TABLE, null,initialvalues);

		sql.close();
	}

	//FUNCTION FOR INSERTING VALUES IN KAHANY COPY TABLE
	public void oninsertKahayListCopy(String title , String detail){

		SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
		ContentValues initialvalues=new ContentValues();

		initialvalues.put(KAHANY_NAME,title );
		initialvalues.put(KAHANY_DETAIL, detail);
		// date_time is not put, so the new row stores null there and takes the next autoincrement
		// id.
		sql.insert(NEW_TABLE, null,initialvalues);

		sql.close();
	}
	
	//FUNCTION FOR INSERTING VALUES IN KAHANY COPY TABLE
			public void oninsertKahayListCopy(int id,String title , String detail){  
	
			SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
			ContentValues initialvalues=new ContentValues();
					    // The id is given explicitly; if a row with this id already exists, the
					    // primary-key conflict makes insert return -1 and adds nothing.
					    initialvalues.put(KEY_ID,id );    
	    	initialvalues.put(KAHANY_NAME,title );
			initialvalues.put(KAHANY_DETAIL, detail);
			sql.insert(NEW_TABLE, null,initialvalues);
			
			sql.close();
			}

    //FUNCTION FOR UPDATING KAHANY COPY TABLE
    public void updateKahaniListCopy(int id,String name , String detail) {

        ContentValues initialvalues=new ContentValues();

        initialvalues.put(KAHANY_NAME,name );
        initialvalues.put(KAHANY_DETAIL,detail);

        String userid=String.valueOf(id);
        data.update(NEW_TABLE, initialvalues, "id=?", new String[]{userid});

    }

    //FUNCTION TO GET TOTAL NUMBERS OF ROWS IN KAHANY COPY
			public int getcountOfCopy(){
			
				// Only the number of rows matters, so a single column is fetched.
				Cursor c= data.query(NEW_TABLE, new String[]{KAHANY_NAME}, 
														 null, 
														 null, 
														 null, 
	   													 null, 
														 null);
    			int cou=c.getCount();
    			c.close();
	    		return cou; //RETURNING TOTAL NUMBER OF ROWS 
			}
			
			/**
			 * Adds one placeholder row to the copy table with blank title, detail and date, which
			 * raises getcountOfCopy by one.
			 */
			public void onSetNull(){  

			SQLiteDatabase sql=new DbHelper(ourcontext).getWritableDatabase();
			ContentValues initialvalues=new ContentValues();
			        
	    	initialvalues.put(KAHANY_NAME,"" );
			initialvalues.put(KAHANY_DETAIL, "");
			initialvalues.put(KEY_DATE_TIME,"");
			
			

			sql.insert(NEW_TABLE, null,initialvalues);

			sql.close();
			}
			
			
			
		
public void update(int id,String detail){   

		ContentValues initialvalues=new ContentValues();
		initialvalues.put(KEY_ID,id );    
		initialvalues.put(KAHANY_DETAIL,detail );
			
		String con="1";
		data.update(KAHANY_LIST, initialvalues, "id=?", new String[]{con});

	}
	
public void update(int id,String name , String detail){   

		ContentValues initialvalues=new ContentValues();
		initialvalues.put(KEY_ID,id );    
		initialvalues.put(KAHANY_NAME,name );
		initialvalues.put(KAHANY_DETAIL,detail );
			
		String con="1";
		data.update(KAHANY_TABLE, initialvalues, "id=?", new String[]{con});

	}
	

    
			

			/**
			 * Collects the detail of every list-table row whose title equals st, in cursor order;
			 * with no match the static list is left empty.
			 */
			public void setArray(String st) {

	   		setArray.clear();

	    String selectQuery = "SELECT  * FROM "+ KAHANY_LIST +"  WHERE " + KAHANY_NAME + " = ?;"; 

				   // Replaces the shared handle with a readable one before querying.
				   data=this.getReadableDatabase();
				    
				    Cursor c = data.rawQuery(selectQuery, new String[]{String.valueOf(st)});
				   int count=c.getCount();
				   if(count>0){ 

				   c.moveToFirst(); 
				   for(int i=0; i <c.getCount(); i++){
						String uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));
						setArray.add(uname);
						
						c.moveToNext();
						} 
				   }
				  

			
		}
	/**
	 * Returns the shared static list itself, so it holds whatever the last setArray call left and
	 * changes when setArray runs again.
	 */
	public ArrayList<String> getArray() {


		return setArray;
	}
		/**
		 * The same lookup as setArray, run against the copy table and filling setArrayCopy.
		 */
		public void setArrayCopy(String st) {

			setArrayCopy.clear();

			String selectQuery = "SELECT  * FROM "+ NEW_TABLE +"  WHERE " + KAHANY_NAME + " = ?;";

			data=this.getReadableDatabase();

			Cursor c = data.rawQuery(selectQuery, new String[]{String.valueOf(st)});
			int count=c.getCount();
			if(count>0){

				c.moveToFirst();
				for(int i=0; i <c.getCount(); i++){
					String uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));
					setArrayCopy.add(uname);

					c.moveToNext();
				}
			}



		}
		public ArrayList<String> getArrayCopy() {


			return setArrayCopy;
		}

	/**
	 * The loop walks from the last row back to the first and overwrites uname at each step, so the
	 * result is the detail of the first row in cursor order. For matches A, B, C it visits C, B, A
	 * and returns A; with no match it returns null.
	 */
	public String getDetail(String title) {


		String selectQuery = "SELECT  detail FROM "+ KAHANY_DETAIL_TABLE +"  WHERE " + KAHANY_NAME + " = ?;";

		data=this.getReadableDatabase();

		Cursor c = data.rawQuery(selectQuery, new String[]{String.valueOf(title)});
		String uname=null;
		int count=c.getCount();
		if(count>0){

			c.moveToLast();
			for(int i=0; i <c.getCount(); i++){
				uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));


				c.moveToPrevious();
			}
			return uname;
		}

		return uname;
	}

	/**
	 * The same backward walk as getDetail, keyed on the primary key, so at most one row matches;
	 * an unknown id gives null.
	 */
	public String getDetailOfID(String id) {


		String selectQuery = "SELECT  detail FROM "+ KAHANY_DETAIL_TABLE +"  WHERE " + KEY_ID + " = ?;";

		data=this.getReadableDatabase();

		Cursor c = data.rawQuery(selectQuery, new String[]{String.valueOf(id)});
		String uname=null;
		int count=c.getCount();
		if(count>0){

			c.moveToLast();
			for(int i=0; i <c.getCount(); i++){
				uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));


				c.moveToPrevious();
			}
			return uname;
		}

		return uname;
	}

	/**
	 * Rows are ordered by id descending and read forward, so the list runs newest first: ids 1, 2,
	 * 3 give the details of 3, 2, 1. An empty table returns null rather than an empty list.
	 */
	public ArrayList<String> getDetailsOfList() {

		   Cursor c= data.query(KAHANY_LIST, new String[]{KAHANY_DETAIL,KEY_ID}, 
	 														 null, 
														 	 null, 
														 	 null, 
	 												 		 null,
								 							 "id desc"); //LAST ITEM FIRST
				   
			 if(c.getCount()>0)
			 { 

				   c.moveToFirst(); 
				   ArrayList<String> list = new ArrayList<String>();
				   for(int i=0; i <c.getCount(); i++)
					{
						String uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));
					    list.add(uname);
						c.moveToNext();
						} 	  
		  	    return list;
		   }
		   
		   return null;// RETURNING NULL OF NO ROWS IN DATABASE 
	}
	
		/**
		 * Returns the detail of the first row whose title equals the given one, or null when there
		 * is none.
		 */
		public String getDetailOfCategory(String title) {

		   // Only the first matching row is read; any later rows with the same title are ignored.
		   Cursor c= data.query(KAHANY_TABLE, new String[]{KAHANY_NAME,KAHANY_DETAIL}, 
	 														KAHANY_NAME+"=?",
															new String[]{title},
															null, 
														 	null, null); 
			String name=null;
	        if(c.getCount()>0)
		    {
			   c.moveToFirst();
			   name=c.getString(c.getColumnIndex(KAHANY_DETAIL));
		    }
		return name;
		}
	
	
			//FUNCTION TO GET TOTAL NUMBERS OF ROWS IN KAHANY TABLE
			public int getcountOfCategories(){
			
				Cursor c= data.query(KAHANY_TABLE, new String[]{KAHANY_NAME}, 
														 null, 
														 null, 
														 null, 
	   													 null, 
														 null);
    			int cou=c.getCount();
    			c.close();
	    		return cou; //RETURNING TOTAL NUMBER OF ROWS 
			}
			
			//FUNCTION TO GET ALL TITLES OF KAHANY TABLE
			public ArrayList<String> getTitlesOfCategories() {

		   // The rows are ordered newest first but read from the last row backward, so the list
		   // runs oldest first: ids 1, 2, 3 come out as cursor 3, 2, 1, start at 1, and give
		   // titles 1, 2, 3. An empty table returns null.
		   Cursor c= data.query(KAHANY_TABLE, new String[]{KAHANY_NAME, KEY_ID}, 
	 														 null, 
														 	 null, 
														 	 null, 
	 												 		 null,
								 							 "id desc"); //LAST ITEM FIRST
				   
			 if(c.getCount()>0)
			 { 

				   c.moveToLast();
				   ArrayList<String> list = new ArrayList<String>();
				   for(int i=0; i <c.getCount(); i++)
					{
						String uname= c.getString(c.getColumnIndex(KAHANY_NAME));
					    list.add(uname);
						c.moveToPrevious();
						} 	  
		  	    return list;
		   }
		   
		   return null;// RETURNING NULL OF NO ROWS IN DATABASE 
	}
	
			//FUNCTION TO GET DETAILS OF KAHANY
			public ArrayList<String> getDetailsOfCategories() {

		   // Same reverse walk as getTitlesOfCategories, so details come out oldest id first. An empty
		   // table returns null.
		   Cursor c= data.query(KAHANY_TABLE, new String[]{KAHANY_DETAIL,KEY_ID}, 
	 														 null, 
														 	 null, 
														 	 null, 
	 												 		 null,
								 							 "id desc"); //LAST ITEM FIRST
				   
			 if(c.getCount()>0)
			 { 

				   c.moveToLast(); 
				   ArrayList<String> list = new ArrayList<String>();
				   for(int i=0; i <c.getCount(); i++)
					{
						String uname= c.getString(c.getColumnIndex(KAHANY_DETAIL));
					    list.add(uname);
						c.moveToPrevious();
						} 	  
		  	    return list;
		   }
		   
		   return null;// RETURNING NULL OF NO ROWS IN DATABASE 
	}
			
			
			/**
			 * Like updateSubCatCount, the id is written back unchanged, so only row i's flag
			 * changes.
			 */
			public void updateCatCount(int i,int resultCat){
				
				ContentValues initialvalues=new ContentValues();
				initialvalues.put(KEY_ID, i);
				initialvalues.put(Check_Update, resultCat);
				
				String s=String.valueOf(i);
				data.update(KAHANY_TABLE, initialvalues, KEY_ID+"=?", new String[]{s});
				
			}
				
			/**
			 * Sets only the detail flag of row id; putting the id back with its own value leaves
			 * the key unchanged, and an unknown id updates nothing.
			 */
			public void updateSubCatCount(int id,int resultCat){
				
				ContentValues initialvalues=new ContentValues();
				initialvalues.put(KEY_ID, id);
				initialvalues.put(Check_Update_Detail, resultCat);
				
				String userid=String.valueOf(id);
				data.update(KAHANY_TABLE, initialvalues, KEY_ID+"=?", new String[]{userid});
				
			}
			
/**
 * The id is concatenated into the SQL as an int literal; when no row has it, the method returns 0.
 */
public 	int getSubCatCount(int id) {
		

    String selectQuery = "SELECT "+ KAHANY_DETAIL +" FROM "+KAHANY_TABLE +" WHERE " + KEY_ID + " = "+id+";"; 

			   data=this.getReadableDatabase();
			    
			    Cursor c = data.rawQuery(selectQuery, null);
			   int uname=0;
			   int count=c.getCount();
			   if(count>0){ 

			   c.moveToFirst();
			 
			   for(int i=0; i <c.getCount(); i++){
					 uname= c.getInt(c.getColumnIndex(KAHANY_DETAIL));
					
					
					c.moveToNext();
					}
			   return uname;
			   }
			  
		return uname;
		
	}
			
			/**
			 * Returns the flag as a string, or null when no row has this id, unlike the int
			 * overload, which returns 0 in that case.
			 */
			public String getUpdate(String id){
				Cursor c=data.query(KAHANY_TABLE, new String[] {KEY_ID,Check_Update},
						KEY_ID + "=?",new String[] { id },
						null, 
						null,
						null);
				String name=null;
				if (c.getCount()>0){
					c.moveToFirst();
					name = c.getString(c.getColumnIndex(Check_Update));
				}

				return name;
			}

	public int getUpdate(int id) {


		// Because id is an int, the concatenation always produces a numeric literal; an unknown id
		// gives 0.
		String selectQuery = "SELECT "+ Check_Update +" FROM "+KAHANY_TABLE +"  WHERE " + KEY_ID + " = "+id+";";

		data=this.getReadableDatabase();

		Cursor c = data.rawQuery(selectQuery, null);
		int uname=0;
		int count=c.getCount();
		if(count>0){

			c.moveToLast();

			for(int i=0; i <c.getCount(); i++){
				uname= c.getInt(c.getColumnIndex(Check_Update));


				c.moveToPrevious();
			}
			return uname;
		}

		return uname;
	}

	/**
	 * Same as getUpdate(int), but reads the detail flag; 0 when no row matches.
	 */
	public int getUpdateOfList(int id) {


		String selectQuery = "SELECT "+ Check_Update_Detail +" FROM "+KAHANY_TABLE +"  WHERE " + KEY_ID + " = "+id+";";

		data=this.getReadableDatabase();

		Cursor c = data.rawQuery(selectQuery, null);
		int uname=0;
		int count=c.getCount();
		if(count>0){

			c.moveToLast();

			for(int i=0; i <c.getCount(); i++){
				uname= c.getInt(c.getColumnIndex(Check_Update_Detail));

				c.moveToPrevious();
			}
			return uname;
		}

		return uname;
	}
			
			/**
			 * Counts the rows of the list table; the fetched column only has to exist.
			 */
			public int getcountOfList(){
				
				Cursor c= data.query(KAHANY_LIST, new String[]{KAHANY_NAME}, 
														 null, 
														 null, 
														 null, 
	   													 null, 
														 null);
	   			int cou=c.getCount();
	   			c.close();
	    		return cou; //RETURNING TOTAL NUMBER OF ROWS 
			}

	/**
	 * Counts the rows of the detail table in the same way.
	 */
	public int getcountOfDetailList(){

		Cursor c= data.query(KAHANY_DETAIL_TABLE, new String[]{KAHANY_NAME},
				null,
				null,
				null,
				null,
				null);
		int cou=c.getCount();
		c.close();
		return cou; //RETURNING TOTAL NUMBER OF ROWS
	}

		
		
		
}  //CLASS ENDS
