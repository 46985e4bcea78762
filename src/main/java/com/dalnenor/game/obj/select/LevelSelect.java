/*
 * Holds a growable list of per-level entries for a level-select view; addLevelInfo builds each
 * entry and appends it, so list order is insertion order.
 */
package com.dalnenor.game.obj.select;

import java.util.ArrayList;

public class LevelSelect {
	public static class LevelInfo{
		public int levelNum;
		public String levelStr;
		public int iconNum;
		public int completeCnt;
		public String completeCntStr;
		
		private LevelInfo(){}
		
		public LevelInfo(int levelNum,int iconNum,int completeCnt){
			this.levelNum=levelNum;
			// The label is one-based, so levelNum 0 gives "1".
			this.levelStr=""+(levelNum+1);
			this.iconNum=iconNum;
			this.completeCnt=completeCnt;
			// Progress text, e.g. completeCnt 5 gives "5 / 48".
			this.completeCntStr=String.valueOf(completeCnt)+" / "
								+String.valueOf(48);
		}
	}
	
	
	
	
	public ArrayList<LevelInfo>	levelList;
	
	
	
	
	public LevelSelect(){
		this.levelList=new ArrayList<LevelInfo>();
	}
	
	public void addLevelInfo(int levelNum,int iconNum,int completeCnt){
		LevelInfo la =new LevelInfo(levelNum, iconNum, completeCnt);
		this.levelList.add(la);
	}
}
