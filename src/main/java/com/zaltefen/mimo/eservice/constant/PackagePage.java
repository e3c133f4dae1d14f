/*
 * Lists the five package pages: main, on-top, voice, internet and combined.
 */
package com.zaltefen.mimo.eservice.constant;

public enum PackagePage {
	MAIN,
	ONTOP,
	VOICE,
	INTERNET,
	VOICEANDINTERNET
}
