/*
 * Static helpers used by the requests and the response parser: reading a whole stream into a
 * string, joining a host and a path into an https URL, running a command and capturing its output,
 * and a blank-string test.
 */
package com.melvetro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class IoUtils
{
	/**
	 * read在读取不出任何东西的时候，会返回-1
	 */
	public static String readStream(InputStream input) throws IOException
	{
		// A null stream yields null rather than an empty string.
		if(input == null)
		{
			return null;
		}
		// Decodes with the platform default charset. Only the count actually read from each
		// 4096-char chunk is appended, so clearing the buffer afterwards does not change the
		// result.
		InputStreamReader reader = new InputStreamReader(input);
		StringBuilder sb = new StringBuilder();
		char[] chars = new char[4096];
		int len;
		while ((len = reader.read(chars)) != -1)
		{
			if (len > 0)
			{
				sb.append(chars, 0, len);
			}
			Arrays.fill(chars, '\0');
		}
		return sb.toString();
	}

	public static String buildUrl(String domain, String path)
	{
		if (isBlank(path))
			return null;

		path = path.trim();

		// Any path that contains "http" anywhere is returned unchanged as a full URL, and the
		// domain is ignored.
		if (path.contains("http"))
			return path;

		if(isBlank(domain))
		{
			return null;
		}

		StringBuilder url = new StringBuilder("https://");
		// Adds a slash only when the path lacks one, so "api/x" and "/api/x" produce the same URL,
		// the host followed by "/api/x".
		if (!path.startsWith("/"))
		{
			url.append(domain).append("/");
		}
		else
		{
			url.append(domain);
		}
		url.append(path);
		return url.toString();
	}

	/**
	 * Returns stderr, then a newline, then stdout as one string. On any exception it returns the
	 * empty string. The streams are closed and the process destroyed in every case.
	 */
	public static String exec(String[] cmds)
	{
		String retval = "";
		ProcessBuilder processBuilder = new ProcessBuilder(cmds);
		Process process = null;
		InputStream errIs = null;
		InputStream inIs = null;

		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int read = -1;
			process = processBuilder.start();

			errIs = process.getErrorStream();

			// stdout is drained on its own thread while stderr is read here, so a process that
			// fills either pipe cannot block this method.
			inIs = process.getInputStream();
			final InputStream outIs = inIs;
			final ByteArrayOutputStream outBaos = new ByteArrayOutputStream();
			Thread outReader = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						int read;
						while ((read = outIs.read()) != -1)
						{
							outBaos.write(read);
						}
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			});
			outReader.start();

			while ((read = errIs.read()) != -1)
			{
				baos.write(read);
			}
			baos.write('\n');

			// Waits for the stdout reader to finish before copying its buffer, so stdout is
			// complete and is appended after stderr.
			outReader.join();
			outBaos.writeTo(baos);

			byte[] data = baos.toByteArray();
			retval = new String(data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (errIs != null)
			{
				try
				{
					errIs.close();
				}
				catch (Exception ex)
				{
				}
			}
			if (inIs != null)
			{
				try
				{
					inIs.close();
				}
				catch (Exception ex)
				{
				}
			}
			if(process != null)
			{
				process.destroy();
			}
		}

		return retval;
	}

	/**
	 * Treats null, empty and whitespace-only strings as blank.
	 */
	public static boolean isBlank(String text)
	{
		if (text == null || text.trim().length() <= 0)
		{
			return true;
		}
		return false;
	}
}
