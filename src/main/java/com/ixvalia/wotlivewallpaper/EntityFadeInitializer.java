/*
 * Entity callback whose a(entity) builds an a_2 sized from the entity's a().i() and a().j(), using
 * the stored texture region and buffer manager. It calls a(100L) on that a_2 and attaches it to
 * the entity.
 */
package com.ixvalia.wotlivewallpaper;

import org.andengine.c.f.a_2;

public class EntityFadeInitializer implements org.andengine.c.b.b.h {

	org.andengine.opengl.c.c.f textureRegion;
	org.andengine.opengl.d.e bufferManager;

	public EntityFadeInitializer(org.andengine.opengl.c.c.f textureRegion, org.andengine.opengl.d.e bufferManager)
	{
		this.textureRegion = textureRegion;
		this.bufferManager = bufferManager;
	}
	
	@Override
	public void a(org.andengine.c.b.d pEntity) {
		a_2 face = new a_2(
				pEntity.a().i(), pEntity.a().j(), this.textureRegion, this.bufferManager);
		face.a(100L);
		
		pEntity.a(face);
	}

}
