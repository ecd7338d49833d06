/*
 * Checks the assembly list read at startup: every entry is a bare file name ending in .dll with no
 * slash or backslash, the first entry occurs exactly once, and dependencies are empty.
 */
package mono;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MonoPackageManager_ResourcesTest
{
	@Test
	void assembliesArePlainDllNamesWithAFirstThatAppearsOnceAndNoDependencies ()
	{
		String[] assemblies = MonoPackageManager_Resources.Assemblies;
		for (String name : assemblies)
			assertTrue (name.matches ("[^/\\\\]+\\.dll"), name);
		assertEquals (1, Arrays.stream (assemblies).filter (assemblies [0]::equals).count ());
		assertEquals (0, MonoPackageManager_Resources.Dependencies.length);
	}
}
