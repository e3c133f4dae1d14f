/*
 * Immutable playlist holding a Track list, four Link lists, a format, headers, options and
 * extensions. The constructor wraps each list read-only and precomputes allUris, the de-duplicated
 * union of Track Uris followed by Link Uris. copy builds a new playlist that keeps only the
 * entries selected by TrackKey group and position, and empties files and tags. fromUri and EMPTY
 * are ready-made instances.
 */
package norterio;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class MediaPlaylist2 extends BasePlaylist
{

	public final List uris;
	public final List files;
	public final List folders;
	public final List extras;
	public final List tags;
	/**
	 * Ordered without duplicates: Track Uris first, then Link Uris from files, folders, extras and
	 * tags.
	 */
	public final List allUris;
	public final Format format;
	public final List headers;
	public final Map options;
	public final List extensions;

	/**
	 * Every list and the options map must be non-null because the unmodifiable wrappers reject
	 * null; only headers may be null, and it stays null.
	 */
	public MediaPlaylist2(
			String name,
			List items,
			List uris,
			List files,
			List folders,
			List extras,
			List tags,
			Format format,
			List headers,
			boolean flag,
			Map options,
			List extensions)
	{

		super(name, items, flag);

		// Computed from the caller's lists; the wrappers below are read-only views, so later
		// changes to those lists show through the fields but not in allUris.
		this.allUris = Collections.unmodifiableList(
				mergeUris(uris, files, folders, extras, tags));

		this.uris = Collections.unmodifiableList(uris);

		this.files = Collections.unmodifiableList(files);

		this.folders = Collections.unmodifiableList(folders);

		this.extras = Collections.unmodifiableList(extras);

		this.tags = Collections.unmodifiableList(tags);

		this.format = format;

		this.headers = (headers != null)
				? Collections.unmodifiableList(headers)
				: null;

		this.options = Collections.unmodifiableMap(options);

		this.extensions = Collections.unmodifiableList(extensions);
	}

	/**
	 * Appends each Link's Uri to output unless it is null or already present, keeping the order in
	 * which Uris are first seen.
	 */
	public static void addUris(List links, List output)
	{

		for (int i = 0; i < links.size(); i++)
		{

			Uri uri = ((Link) links.get(i)).uri;

			if (uri != null && !output.contains(uri))
			{

				output.add(uri);
			}
		}
	}

	// Keeps the items whose position is named by a key of the given group.
	public static List filterByFlag(
			List items,
			int flag,
			List entries)
	{

		List result =
				new ArrayList(entries.size());

		// The result follows item order, and an item named by several keys is still added once.
		// Example: keys (0,2) and (1,0) with flag 0 keep only items[2].
		for (int i = 0; i < items.size(); i++)
		{

			Object item = items.get(i);

			for (int j = 0; j < entries.size(); j++)
			{

				TrackKey entry =
						(TrackKey) entries.get(j);

				if (entry.groupIndex == flag && entry.trackIndex == i)
				{

					result.add(item);
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Single-track playlist built with Track.of, with empty lists elsewhere, a null format and
	 * null headers.
	 */
	public static MediaPlaylist2 fromUri(String uri)
	{

		List uris =
				Collections.singletonList(Track.of(Uri.parse(uri)));

		return new MediaPlaylist2(

				NativeStringDecoder.decrypt("H2LQC"),

				Collections.emptyList(),

				uris,

				Collections.emptyList(),

				Collections.emptyList(),

				Collections.emptyList(),

				Collections.emptyList(),

				null,

				null,

				false,

				Collections.emptyMap(),

				Collections.emptyList());
	}

	public static List mergeUris(
			List primary,
			List secondary1,
			List secondary2,
			List secondary3,
			List secondary4)
	{

		ArrayList result = new ArrayList();

		for (int i = 0; i < primary.size(); i++)
		{

			Uri uri = ((Track) primary.get(i)).uri;

			if (!result.contains(uri))
			{

				result.add(uri);
			}
		}

		addUris(secondary1, result);
		addUris(secondary2, result);
		addUris(secondary3, result);
		addUris(secondary4, result);

		return result;
	}

	/**
	 * Keeps Track entries keyed under group 0, folders under group 1 and extras under group 2, and
	 * empties files and tags, so the copy's allUris comes only from the kept entries. Example:
	 * keys (0,1) and (2,0) keep uris[1] and extras[0].
	 */
	@Override
	public MediaPlaylist2 copy(List first)
	{

		return new MediaPlaylist2(

				name,

				items,

				filterByFlag(uris, 0, first),

				Collections.emptyList(),

				filterByFlag(folders, 1, first),

				filterByFlag(extras, 2, first),

				Collections.emptyList(),

				format,

				headers,

				flag,

				options,

				extensions);
	}

	/**
	 * Uri with a format, label and mime type; a null uri is left out of allUris.
	 */
	public static final class Link {

		public final Uri uri;
		public final Format format;
		public final String label;
		public final String mime;

		public Link(
				Uri uri,
				Format format,
				String label,
				String mime)
		{

			this.uri = uri;
			this.format = format;
			this.label = label;
			this.mime = mime;
		}
	}

	/**
	 * Uri with a format and four descriptive strings; withFormat returns a new Track and leaves
	 * this one unchanged.
	 */
	public static final class Track
	{

		public final Uri uri;
		public final Format format;
		public final String title;
		public final String artist;
		public final String album;
		public final String genre;

		public Track(
				Uri uri,
				Format format,
				String title,
				String artist,
				String album,
				String genre)
		{

			this.uri = uri;
			this.format = format;
			this.title = title;
			this.artist = artist;
			this.album = album;
			this.genre = genre;
		}

		/**
		 * Builds a Track that has only a Uri and a preset Format, with all text fields null.
		 */
		public static Track of(Uri uri)
		{

			Format format =
					new Format.FormatBuilder()
							.setId(NativeStringDecoder.decrypt("H2HNb"))
							.setMimeType(NativeStringDecoder.decrypt("H2HNi"))
							.build();

			return new Track(
					uri,
					format,
					null,
					null,
					null,
					null);
		}

		public Track withFormat(Format format)
		{

			return new Track(
					uri,
					format,
					title,
					artist,
					album,
					genre);
		}
	}

	/**
	 * Shared empty playlist; unlike fromUri, its headers are an empty list rather than null.
	 */
	public static final MediaPlaylist2 EMPTY =
			new MediaPlaylist2(

					NativeStringDecoder.decrypt("H2LQO"),

					Collections.emptyList(),

					Collections.emptyList(),

					Collections.emptyList(),

					Collections.emptyList(),

					Collections.emptyList(),

					Collections.emptyList(),

					null,

					Collections.emptyList(),

					false,

					Collections.emptyMap(),

					Collections.emptyList());
}
