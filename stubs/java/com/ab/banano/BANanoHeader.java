// Stand-in for the web library's page header: the title, stylesheets and scripts Build writes.
package com.ab.banano;

import java.util.ArrayList;

public class BANanoHeader {
	public String Title = "";
	final ArrayList<String> cssFiles = new ArrayList<>();
	final ArrayList<String> javascriptFiles = new ArrayList<>();

	public void AddCSSFile(String fileName) {
		cssFiles.add(fileName);
	}
	public void AddJavascriptFile(String fileName) {
		javascriptFiles.add(fileName);
	}
}
