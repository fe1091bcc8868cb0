package bubbles.the.free.tools;

import bubbles.the.free.main.BubbleShooterOriginal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class DataCleaner {

	/**
	 *
	 * all cache directories, we should check the size of. You should add your directories here.
	 *
	 */
	private ArrayList<CacheDirectory> m_cache_dirs;

	/**
	 * the maximum size for a single folder. If exceeded, this folder gets deleted automatically.
	 */
	private static final int SINGLE_MAX_SIZE_MB = 10 * 1024 * 1024;	// 10mb

	/**
	 * the total maximum of all cache-folders. If that size gets exceeded, the folders will be deleted one by one,
	 * starting with the biggest
	 */
	private static final int TOTAL_MAX_SIZE_MB = 40 * 1024 * 1024;	// 40mb

	public class CacheDirectory {

		/**
		 * the name of the folder
		 */
		public String m_name;
		/**
		 * the size, the folder includes
		 */
		public double m_size;

		/**
 		* the type of the folder
 		*/
		public int m_type;

		public CacheDirectory(String _name, double _size, int _type)
		{
			m_size = _size;
			m_name = _name;
			m_type = _type;
		}

		public CacheDirectory(String  _name, int _type)
		{
			m_size = 0;
			m_name = _name;
			m_type = _type;
		}


	};

	public static class EDirectoryType {

		public static final int CACHE	= 1;
		public static final int FILES	= 2;
	};


	private static DataCleaner m_instance = null;


	public DataCleaner()
	{
		// Builds the fixed directory list once per instance. getInstance keeps a single shared
		// instance, created lazily without synchronization.
		initDirs();
	}

	public static DataCleaner getInstance()
	{
		if (m_instance == null)
		{
			m_instance = new DataCleaner();
		}
		return m_instance;
	}

	/**
	 * Registers the ad network cache directories to watch.
	 */
	private void initDirs()
	{
		m_cache_dirs = new ArrayList<CacheDirectory>();
		m_cache_dirs.add(new CacheDirectory("supersonicads", EDirectoryType.CACHE));
		m_cache_dirs.add(new CacheDirectory("UnityAdsCache", EDirectoryType.CACHE));
		m_cache_dirs.add(new CacheDirectory("al", EDirectoryType.FILES));
		m_cache_dirs.add(new CacheDirectory("adc3", EDirectoryType.FILES));
		m_cache_dirs.add(new CacheDirectory(".vungle", EDirectoryType.FILES));
	}


	/**
	 * By calling this function, we check the cache sizes
	 * of the given directories and delete them if they are too big.
	 */
	public void checkCacheSize()
	{
		try
		{
			LinkedList<CacheDirectory> dirList = new LinkedList<CacheDirectory>();
			// total_size is an int, so each double size added to it is truncated to whole bytes.
			int total_size = 0;
			for (CacheDirectory dir: m_cache_dirs)
			{
				double dir_size = getDirectorySize(dir.m_name, dir.m_type);
				// An oversized folder is deleted right away and left out of the total and the
				// candidate list.
				if (dir_size > SINGLE_MAX_SIZE_MB)
				{
					// The dir is bigger than defined in SINGLE_MAX_SIZE_MB. So no matter how
					// much storage is left, just erase it
					removeCacheDir(dir);

				} else
				{
					// add the dir to the total size to check, if the total memory size is exceeded
					total_size += dir_size;
					dir.m_size = dir_size;
					dirList.add(dir); // add this directory as candidate to delete, but only if the total limit is exceeded
				}
			}
			// If the total size is bigger than the previously defined one in
			// TOTAL_MAX_SIZE_MB, delete them one by one, start with the biggest
			// until we are under the limit
			if (total_size > TOTAL_MAX_SIZE_MB)
			{
				// sort the directories by size, so the bigges are on top
				Collections.sort(dirList, new Comparator<CacheDirectory>() {

					@Override
					public int compare(CacheDirectory entry, CacheDirectory entry2 )
					{
						// Orders candidates by descending size, so pop() takes the largest first.
						return entry.m_size < entry2.m_size ? 1 : -1;
					}
				});

				//now, delete the bigges one by one
				while (total_size > TOTAL_MAX_SIZE_MB && !dirList.isEmpty())
				{
					// Only a successful delete reduces the total. Failed folders are still
					// consumed, so the loop always ends.
					CacheDirectory dir = dirList.pop();
					// if it was a folder with files in it, remove it
					if (removeCacheDir(dir))
					{
						total_size -= dir.m_size;
					}

				}
			}
		} catch(Exception e)
		{
			// ignore it, it's only cache, doesn't matter if it fails
		}
	}



	/**
	 * Gets a cache directory and deletes the folder and all its files
	 *
	 * @param cacheDir the directory to delete
	 * @return boolean, true if folder was deleted, false if folder couldnt be deleted
	 */
	private boolean removeCacheDir(CacheDirectory cacheDir)
	{
		// first, check if it was an absolute path, then it was only a normal folder
		boolean success = false;
		try
		{
			// A relative name is resolved against both the internal and the external app directory
			// for its type, and both copies are removed.
			File file = new File(cacheDir.m_name);
			if (file.isAbsolute())
			{
				// if it was absolute, just try to delete the folder with the given path
				success = removeDirAndFiles(cacheDir.m_name);
			} else
			{
				// if it wasn't absolute, generate the absolute path and assume that it was
				// a folder in one of the application dirs. (cache, files, externalcache, externalfiles)
				String inner_file = null;
				String outer_file = null;
				if (cacheDir.m_type == EDirectoryType.FILES)
				{
					inner_file = new File(BubbleShooterOriginal._activity.getFilesDir(), cacheDir.m_name).getPath();
					// getExternalFilesDir can return null when external storage is unavailable. In
					// that case the path is built relative to the name alone.
					outer_file = new File(BubbleShooterOriginal._activity.getExternalFilesDir(null), cacheDir.m_name).getPath();
				} else if (cacheDir.m_type == EDirectoryType.CACHE)
				{
					inner_file = new File(BubbleShooterOriginal._activity.getCacheDir(), cacheDir.m_name).getPath();
					outer_file = new File(BubbleShooterOriginal._activity.getExternalCacheDir(), cacheDir.m_name).getPath();
				}

				Boolean successfulInnerFileRemove = inner_file != null ? removeDirAndFiles(inner_file) : false;
				Boolean successfulOuterFileRemove = outer_file != null ? removeDirAndFiles(outer_file) : false;

				// Counts as removed if either copy was deleted.
				success = successfulInnerFileRemove || successfulOuterFileRemove;
			}
		} catch (Exception e) {
			// do nothing, it can't be deleted, maybe we didn't have permission or it didn't exist anymore
			success = false;
		}
		return success;
	}


	/**
	 * Deletes files and folder of the given folder. If a given path doesn't
	 * exist, nothing happens.
	 *
	 * @param cache_dir Directory path ending with '/'.
	 */
	private boolean removeDirAndFiles(String cache_dir) {
		boolean success = false;
		try
		{
			File dirFile = new File(cache_dir);

			// A path that doesn't exist reports false, so the caller doesn't subtract its size.
			if(dirFile.exists()) {
				// extract all files to delete
				File[] files = dirFile.listFiles(); // returns null if path is no folder

				success = true;
				if (files != null) {
					// delete all files and subfolders in the current directory
					for (File f: files) {
						if (f.isDirectory()) {
							// The non-short-circuit & keeps deleting the remaining entries after a
							// failure.
							success = success & removeDirAndFiles(f.getAbsolutePath());
						}else {
							success = success & f.delete();
						}
					}
				}
				// and delete the folder itself. Only works if all
				// files inside was previously deleted, files() will return null then
				if(success || dirFile.listFiles() == null) {
					success = success & dirFile.delete();
				}
			} else {
				// folder doesn't exist, nothing was deleted
				success = false;
			}

		} catch(SecurityException e) {
			success = false;
		}
		return success;
	}


	/**
	 * Will compute the size of a directory, given by a relative path.
	 * The size will be recursively calculated, so the file tree doesn't
	 * matter. If the given path is no folder, it will be a folder
	 * with zero bytes.
	 *
	 * @param relative_dir_path Directory path, where the searching should start with '/'. Can also be no directory, then 0 is returned
	 * @return double size of a directory in bytes
	 */
	private double getDirectorySize(String relative_dir_path, int dir_type) {
		//let's try if the dir is valid...
		double dirSize = 0;
		try {
			File currentDir = new File(relative_dir_path);

			// A name that is not already a directory is treated as relative to the app directories
			// for its type.
			if(!currentDir.isDirectory()){
				//it wasn't a valid folder, maybe it was a relative path instead of an absolute?
				//if it was relative, generate the absolute path
				if (dir_type == EDirectoryType.FILES)
				{
					currentDir = new File(BubbleShooterOriginal._activity.getFilesDir().getAbsolutePath(), relative_dir_path);
					if(currentDir.isDirectory()) {
						dirSize +=  getDirectorySizeRecursive(currentDir);
					}

					currentDir = new File(BubbleShooterOriginal._activity.getExternalFilesDir(null).getAbsolutePath(), relative_dir_path);
					if(currentDir.isDirectory()) {
						dirSize +=  getDirectorySizeRecursive(currentDir);
					}
				} else if (dir_type == EDirectoryType.CACHE)
				{
					currentDir = new File(BubbleShooterOriginal._activity.getCacheDir().getAbsolutePath(), relative_dir_path);
					if(currentDir.isDirectory()) {
						dirSize +=  getDirectorySizeRecursive(currentDir);
					}

					// getExternalCacheDir can be null, which throws here. The catch keeps the size
					// summed so far, so the internal part is still counted.
					currentDir = new File(BubbleShooterOriginal._activity.getExternalCacheDir().getAbsolutePath(), relative_dir_path);
					if(currentDir.isDirectory()) {
						dirSize +=  getDirectorySizeRecursive(currentDir);
					}
				}
			} else{
				dirSize +=  getDirectorySizeRecursive(currentDir);
			}
		} catch (Exception e) {
			// keep the size summed up so far
		}
		return dirSize;
	}

	/**
	 * Will sum up the sizes of all containing files in the given folder
	 * and its subfolders. Only containing files are measured.
	 *
	 * @param  file The current folder to scan
	 * @return double size of a directory in bytes
	 */
	private double getDirectorySizeRecursive(File file) {
		double dirSize = 0;

		File[] dirFiles = file.listFiles();

		// listFiles returns null for a non-directory or on an I/O error, which counts as 0 bytes.
		if(dirFiles != null) {	// null if file is no directory
			for(File myFile : dirFiles) {
				if(myFile.isDirectory())
					dirSize += getDirectorySizeRecursive(myFile);
				else {
					dirSize += myFile.length();
				}
			}
		}
		return dirSize;
	}

}
